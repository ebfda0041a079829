package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A modifier that allows detecting clicks on a specific area of the screen as defined by the area
 * represented by the [Modifier].
 */
fun Modifier.clickableModifier(
    onClick: () -> Unit
): Modifier = composed {
    // Remembered so the same interaction source survives recomposition of the composed modifier.
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication together with a custom interaction source means clicks show no ripple or
    // other visual feedback.
    clickable(
        indication = null, // Disables the default ripple indication
        interactionSource = interactionSource,
        onClick = onClick,
    )
}
