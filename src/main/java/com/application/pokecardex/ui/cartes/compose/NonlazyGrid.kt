/*
 * Places items in a fixed-column grid by composing every cell immediately in nested Column and Row
 * layouts, passing each flat item index to the caller's content lambda.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Grid laid out eagerly in rows of `columns` cells; missing trailing cells stay empty.
@Composable
fun NonlazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Rounds the row count up: 7 items in 3 columns gives 7 / 3 = 2, plus one because 7 mod 3
        // = 1, so 3 rows; columns must be positive or the division throws.
        var rows = itemCount / columns
        if (itemCount.mod(columns) > 0) {
            rows++
        }
        for (rowIndex in 0 until rows) {
            // Only the first row gets top padding and every row adds 8dp below, so rows are spaced
            // 8dp apart.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = if (rowIndex == 0) 8.dp else 0.dp, bottom = 8.dp)
            ) {
                for (columnIndex in 0 until columns) {
                    val itemIndex = (rowIndex * columns) + columnIndex

                    // Equal weight gives every cell the same width, so empty trailing cells still
                    // hold their space and the last row lines up.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Skips indices past the end, e.g. indices 7 and 8 of the third row when
                        // itemCount is 7.
                        if (itemIndex < itemCount) {
                            Box(
                                modifier = Modifier.align(Alignment.Center),
                                contentAlignment = Alignment.TopStart
                            ) {
                                content(itemIndex)
                            }
                        }
                    }
                }
            }
        }
    }
}
