package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

/**
 * Shared composable lambdas for the critical download error dialog: its button labels and its
 * preview content.
 */
internal object ComposableSingletonsCriticalDownloadErrorDialog {
  /**
   * Previews the bare dialog with no-op callbacks, so nothing happens when either button is
   * pressed.
   */
  val dialogPreview: @Composable () -> Unit = {
    CriticalDownloadErrorDialog(
        onDismiss = {
          // no-op for preview
        },
        onConfirm = {
          // no-op for preview
        },
    )
  }
  /**
   * Wraps the same dialog in a full-size Surface so the preview shows it over the theme's surface
   * colour instead of an empty background.
   */
  val surfacePreview: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
    ) {
      // Dismiss and confirm are both no-ops here, matching dialogPreview.
      CriticalDownloadErrorDialog(
          onDismiss = {
            // no-op for preview
          },
          onConfirm = {
            // no-op for preview
          },
      )
    }
  }
  /**
   * RowScope receiver lets this lambda be passed straight as a button's content slot.
   */
  val closeButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.fermer))
  }
  val retryButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.scanner_retry))
  }
}
