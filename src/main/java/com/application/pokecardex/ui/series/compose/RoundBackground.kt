/*
 * Draws a 32 dp circle behind any composable content, using the rarity background colour with the
 * content centred and 4 dp of padding, and makes the tint visible only in dark theme.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.application.pokecardex.R

@Composable
fun RoundBackground(
    selected: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    val darkMode = isSystemInDarkTheme()
    // Alpha depends on the theme first. In dark mode a selected item gets 1 and an unselected one
    // gets 0.2. In light mode it is 0, so the circle is fully transparent whatever selected is.
    val alphaColor = if (darkMode) if (selected) 1f else 0.2f else 0f
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(
                color = colorResource(id = R.color.background_rarity).copy(alpha = alphaColor),
                shape = CircleShape
            )
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
