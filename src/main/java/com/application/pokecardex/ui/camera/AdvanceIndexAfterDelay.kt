package com.application.pokecardex.ui.camera

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits, then moves the index to the next item, wrapping around at the end of the list.
suspend fun advanceIndexAfterDelay(
    items: List<String>,
    indexState: MutableState<Int>
) {
    delay(2000L)
    val current = indexState.value
    // With three items, index 2 becomes (2 + 1) % 3 = 0; an empty list throws ArithmeticException
    // from the modulo.
    indexState.value = (current + 1) % items.size
}
