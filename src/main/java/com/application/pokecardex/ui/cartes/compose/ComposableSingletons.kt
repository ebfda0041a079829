/*
 * Stores one composable lambda that draws the rounded close icon tinted with the black color
 * resource; as an object property it is created once and the same instance is reused.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.res.colorResource
import com.application.pokecardex.R

internal object ComposableSingletons {
    object ReeditionsBottomScreenKt {

        val closeIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = "",
                tint = colorResource(id = R.color.black)
            )
        }
    }
}
