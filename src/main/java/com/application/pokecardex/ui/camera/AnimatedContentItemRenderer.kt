/*
 * Renders one string from a fixed list as full-width, centred text, picked by index, from inside
 * an animated content transition.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class AnimatedContentItemRenderer(
    private val items: List<String>
) {
    @Composable
    fun renderItem(scope: AnimatedContentScope, index: Int) {
        // The index must lie in 0 until items.size, or the list lookup throws
        // IndexOutOfBoundsException.
        Text(
            text = items[index],
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
