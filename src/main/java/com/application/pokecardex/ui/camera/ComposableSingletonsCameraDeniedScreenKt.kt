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

/**
 * Holds composable lambdas as single shared instances, so each one is built once and reused on
 * every recomposition instead of being allocated again.
 */
internal object ComposableSingletonsCameraDeniedScreenKt {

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
            // The surface only fills the screen and sets its colour; the denied screen itself
            // comes from lambda1.
            lambda1()
        }
    }

    var lambda4: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.open_parameters)
        )
    }
}
