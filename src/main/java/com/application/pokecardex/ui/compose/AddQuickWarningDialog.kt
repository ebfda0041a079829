/*
 * Shows a modal warning before a quick add, with a message built from the default language, a
 * cancel button and a confirm button. The caller controls whether the dialog is visible. Tapping
 * outside or pressing back calls onDismissRequest, and so does the cancel button. The confirm
 * button calls only onValidate, so the caller must also hide the dialog after validating.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.application.pokecardex.R

@Composable
fun AddQuickWarningDialog(
    defaultLang: String,
    onDismissRequest: () -> Unit,
    onValidate: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp)
        ) {

            Column(modifier = Modifier
                .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The language is lowercased before it fills the string resource's format
                // argument, so "FR" becomes "fr" in the message.
                Text(
                    text = stringResource(
                        R.string.scanner_warning_add_quick,
                        defaultLang.lowercase()
                    ),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The buttons are packed at the start of the row, with cancel first and an 8dp gap
                // before confirm.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel uses the same callback as a dismissal, so the caller cannot tell
                    // whether the user cancelled or dismissed.
                    TextButton(onClick = { onDismissRequest() }, content = ComposableSingletons.AddQuickWarningDialogKt.cancelText)
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(onClick = { onValidate() }, content = ComposableSingletons.AddQuickWarningDialogKt.okText)
                }
            }
        }
    }
}
