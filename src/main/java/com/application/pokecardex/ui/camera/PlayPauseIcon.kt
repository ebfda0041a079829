/*
 * Draws a 24 dp icon that follows a shared paused flag, showing a play arrow while paused and a
 * pause symbol otherwise.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PlayPauseIcon(private val paused: State<Boolean>) {
    @Composable
    fun drawIcon() {
        // Reading paused.value during composition subscribes this icon to the state, so it
        // recomposes and swaps symbols whenever the flag changes.
        Icon(
            imageVector = if (paused.value) {
                Icons.Filled.PlayArrow
            } else {
                Icons.Filled.Pause
            },
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
