/*
 * Keeps four icon lambdas as object-level values, so callers can pass the same composable content
 * every time instead of building a new lambda. Two draw a rounded close icon and two draw a filled
 * done icon sized to FilterChipDefaults.IconSize. Every lambda except closeIconLambda tints its
 * icon from the black color resource.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.application.pokecardex.R

/**
 * Holds the singleton composable lambdas used in [com.application.pokecardex.ui.series.compose.FiltersSelectionBottomScreen]
 */
internal object ComposableSingletonsFiltersSelectionBottomScreenKt {
    /**
     * The content description is empty, so accessibility services get no label for this close
     * icon.
     */
    val closeIconBlackLambda = @Composable {
        Icon(
            Icons.Rounded.Close, "",
            tint = colorResource(R.color.black),
        )
    }

    /**
     * Has no tint, so Icon uses its default content color; MinimalDialogContent uses this one for
     * its close button.
     */
    val closeIconLambda = @Composable {
        Icon(Icons.Rounded.Close, "")
    }

    /**
     * Matches the size of the chip's own icon slot through FilterChipDefaults.IconSize.
     */
    val doneIconBlackLambda = @Composable {
        Icon(
            Icons.Filled.Done,
            contentDescription = "Done icon",
            modifier = Modifier.size(FilterChipDefaults.IconSize),
            tint = colorResource(id = R.color.black)
        )
    }

    val doneIconLambda = @Composable {
        Icon(
            Icons.Filled.Done,
            contentDescription = "Done icon",
            modifier = Modifier.size(FilterChipDefaults.IconSize),
            tint = colorResource(id = R.color.black)
        )
    }
}
