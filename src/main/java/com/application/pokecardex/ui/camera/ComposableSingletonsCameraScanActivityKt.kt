package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.application.pokecardex.ui.compose.theme.PokecardexTheme

/**
 * These lambdas nest: lambda3 applies the app theme, lambda2 adds a full-screen surface, and
 * lambda1 draws the denied screen.
 */
internal object ComposableSingletonsCameraScanActivityKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        CameraDeniedScreen()
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface
        ) {
            lambda1()
        }
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        PokecardexTheme {
            // The theme wraps the surface, so MaterialTheme.colorScheme.surface inside lambda2
            // reads the app palette rather than the default one.
            lambda2()
        }
    }
}
