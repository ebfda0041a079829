/*
 * Composes a one-button alert with the app name as title and the update text as body.
 */
package com.application.pokecardex.ui

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

/** The dialog MainActivity shows once after the app was updated. */
@Composable
fun VersionUpdateContent(context: Context, onDismiss: () -> Unit) {
    // Tapping outside, pressing back and tapping OK all call onDismiss, so the caller alone
    // decides when the dialog stops showing.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(context.getString(R.string.app_name)) },
        text = { Text(stringResource(R.string.update_text)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } }
    )
}
