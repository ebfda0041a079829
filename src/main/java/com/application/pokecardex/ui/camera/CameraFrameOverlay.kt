/*
 * Draws a scan-frame image centred in its box at half the available width, and sends the frame's
 * on-screen rectangle to the scan view model whenever its layout position is computed. The drawing
 * extension must run inside a BoxWithConstraints, which supplies maxWidth and the align modifier.
 * The companion helper turns the layout coordinates into an integer Rect and passes it to
 * setFrameRect.
 */
package com.application.pokecardex.ui.camera

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import com.application.pokecardex.R
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModel

class CameraFrameOverlay(private val viewModel: CameraScanViewModel) {

    @Composable
    fun BoxWithConstraintsScope.drawFrame() {
        // onGloballyPositioned runs after layout and again when the global position changes, so
        // the view model gets a new rectangle after each such change.
        Image(
            painter = painterResource(id = R.drawable.cadre_photo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .width(maxWidth * 0.5f)
                .onGloballyPositioned { coordinates ->
                    onCoordinatesChanged(viewModel, coordinates)
                }
        )
    }

    companion object {
        // Reports the frame's bounds to the view model.
        private fun onCoordinatesChanged(
            viewModel: CameraScanViewModel,
            coordinates: LayoutCoordinates
        ) {
            // positionInRoot gives the top-left corner in pixels relative to the root, and size is
            // in pixels, so right and bottom are offset plus size; for example, offset (100.4,
            // 300.9) with size 540×380 gives Rect(100, 300, 640, 680), because toInt truncates.
            val offset = coordinates.positionInRoot()
            val size = coordinates.size
            viewModel.setFrameRect(
                Rect(
                    offset.x.toInt(),
                    offset.y.toInt(),
                    (offset.x + size.width).toInt(),
                    (offset.y + size.height).toInt()
                )
            )
        }
    }
}
