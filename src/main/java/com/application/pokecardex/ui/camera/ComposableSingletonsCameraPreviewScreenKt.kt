/*
 * Holds the icons and labels of the camera preview screen as composable lambdas stored in fields.
 * closeIcon, helpIcon and settingsIcon each draw a 24 dp material icon tinted with the
 * white_overlay colour resource. leftCheck with leftLabel and rightCheck with rightLabel give the
 * checkmark and text for the left and right chips.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R

internal object ComposableSingletonsCameraPreviewScreenKt {

    /**
     * The 24 dp size and white_overlay tint are repeated in helpIcon and settingsIcon, so changing
     * how one icon looks means editing all three.
     */
    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.white_overlay)
        )
    }

    @JvmField
    val helpIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.HelpOutline,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.white_overlay)
        )
    }

    @JvmField
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.white_overlay)
        )
    }

    /**
     * The same as rightCheck: a checkmark sized with FilterChipDefaults.IconSize so it matches the
     * chip icon slot, shown with leftLabel.
     */
    @JvmField
    val leftCheck: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = "Done icon",
            modifier = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    /**
     * leftLabel and rightLabel hold the left and right text, paired with leftCheck and rightCheck.
     */
    @JvmField
    val leftLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.left)
        )
    }

    /**
     * Its body matches leftCheck, so a change to the checkmark must be made in both fields.
     */
    @JvmField
    val rightCheck: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = "Done icon",
            modifier = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    /**
     * Reads R.string.right when it composes, so the text follows the current locale and
     * configuration.
     */
    @JvmField
    val rightLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.right)
        )
    }
}
