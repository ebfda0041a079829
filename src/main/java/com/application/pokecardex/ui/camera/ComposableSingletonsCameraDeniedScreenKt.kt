/*
 * Keeps composable lambdas for the camera-denied screen in fields, so each is built once and
 * reused. deniedSurface wraps deniedScreen in a full-screen Surface coloured from the current
 * MaterialTheme, and openParametersLabel draws the open_parameters string resource as text.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

internal object ComposableSingletonsCameraDeniedScreenKt {

    @JvmField
    val deniedScreen: @Composable () -> Unit = {
        CameraDeniedScreen()
    }

    @JvmField
    val deniedSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface
        ) {
            // The surface only fills the screen and sets its colour; the denied screen itself
            // comes from deniedScreen.
            deniedScreen()
        }
    }

    var openParametersLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.open_parameters)
        )
    }
}
