package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.application.pokecardex.R

/** Explains the collection indicators of the card rows and how to add a card. */
@Composable
fun TipAddCardsDialog(onDialogClosed: () -> Unit) {
    Dialog(onDismissRequest = onDialogClosed) {
        Card(shape = RoundedCornerShape(16.dp)) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.tip_add_card), fontWeight = FontWeight.Bold)
                Box(content = ComposableSingletons.TipAddCardsDialogKt.indicators)
                Text(text = stringResource(id = R.string.tip_add_card_description))
                TextButton(onClick = onDialogClosed, content = ComposableSingletons.TipAddCardsDialogKt.okText)
            }
        }
    }
}
