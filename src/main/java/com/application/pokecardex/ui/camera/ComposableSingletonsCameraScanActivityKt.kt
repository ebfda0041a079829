package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.application.pokecardex.ui.compose.theme.PokecardexTheme

/**
 * These lambdas nest: themedDeniedSurface applies the app theme, deniedSurface adds a full-screen
 * surface, and deniedScreen draws the denied screen.
 */
internal object ComposableSingletonsCameraScanActivityKt {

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
            deniedScreen()
        }
    }

    @JvmField
    val themedDeniedSurface: @Composable () -> Unit = {
        PokecardexTheme {
            // The theme wraps the surface, so MaterialTheme.colorScheme.surface inside deniedSurface
            // reads the app palette rather than the default one.
            deniedSurface()
        }
    }
}
