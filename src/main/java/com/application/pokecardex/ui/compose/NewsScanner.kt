package com.application.pokecardex.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R

/** News card presenting the card scanner, with a button that starts it. */
@Composable
fun NewsScanner(onStartClick: () -> Unit, onClose: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Box {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(id = R.string.scanner_presentation_title), fontWeight = FontWeight.Bold)
                Text(text = stringResource(id = R.string.scanner_presentation_description), modifier = Modifier.padding(vertical = 8.dp))
                Button(onClick = onStartClick, content = ComposableSingletons.NewsScannerKt.startText)
            }
            Icon(Icons.Rounded.Close, contentDescription = stringResource(id = R.string.close),
                modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).clickable(onClick = onClose))
        }
    }
}
