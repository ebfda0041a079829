/*
 * Holds composable lambdas for the scanner presentation. scannerSurface wraps scannerScreen in a
 * full-screen Surface using the current MaterialTheme surface colour, and startLabel draws the
 * scanner_start string in a RowScope slot.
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

internal object ComposableSingletonsCameraScannerPresentationKt {

    /**
     * Passes an empty lambda as the only argument, so invoking it does nothing here.
     */
    @JvmField
    val scannerScreen: @Composable () -> Unit = {
        CameraScannerScreen({})
    }

    @JvmField
    val scannerSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface
        ) {
            scannerScreen()
        }
    }

    var startLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.scanner_start)
        )
    }
}
