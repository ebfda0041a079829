/*
 * Builds the body of a help dialog about collection filters: a header with a centered title and a
 * close button, a summary text and an illustration, all in a scrolling white column. The caller
 * supplies onDismissRequest, and only the close button invokes it, through the companion's
 * dismissDialog. dialogContent is a ColumnScope extension, so it can only be called where a
 * ColumnScope receiver is available.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R

/**
 * Holds only the dismiss callback and no other state, so every instance renders the same content.
 */
internal class MinimalDialogContent(
    private val onDismissRequest: () -> Unit,
) {
    companion object {
        /**
         * Simply invokes the given callback; the close button's click handler passes this
         * instance's onDismissRequest through it.
         */
        fun dismissDialog(onDismiss: () -> Unit) = onDismiss()
    }

    /**
     * The ColumnScope receiver is not used inside; it only limits where the function can be
     * called.
     */
    @Composable
    fun ColumnScope.dialogContent() {
        // Modifier order matters here: verticalScroll comes before background and padding, so the
        // white fill and the bottom padding scroll with the content.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
            .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The Box lets the close button sit on top of the full-width title row, and the
            // button's own align(CenterEnd) overrides the Box's TopStart alignment.
            Box(contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,

                    ) {
                    Text(
                        text = stringResource(id = R.string.filters_collection_help),
                        fontSize = 14.sp
                    )
                }
                // The 16dp end padding keeps the 24dp button in line with the row's 16dp padding.
                IconButton(
                    onClick = { dismissDialog(onDismissRequest) },
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .align(Alignment.CenterEnd),
                    content = ComposableSingletonsFiltersSelectionBottomScreenKt.closeIconLambda
                )
            }
            Text(
                text = stringResource(id = R.string.filters_collection_help_summary),
                modifier = Modifier.padding(16.dp),
                fontSize = 12.sp
            )
            // With no content description, screen readers skip the illustration; the 1dp black
            // border frames it against the white background.
            Image(
                painter = painterResource(id = R.drawable.help_filters),
                contentDescription = null,
                modifier = Modifier.border(BorderStroke(1.dp, Color.Black))
            )
        }

    }

}
