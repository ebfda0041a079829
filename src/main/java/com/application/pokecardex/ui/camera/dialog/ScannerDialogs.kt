/*
 * Composes the scanner's modal dialogs. Each one is stateless, shows string resources and reports
 * every choice through its callbacks, so CameraRoute decides from its state flags when they appear
 * and disappear. The error and limit dialogs use AlertDialog; the download one is a plain Dialog
 * holding a Card, so it can show a progress bar.
 */
package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.application.pokecardex.R

/** The scanner database could not be downloaded: close the scanner or try again. */
@Composable
fun CriticalDownloadErrorDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(stringResource(R.string.scanner_critical_error)) },
    text = { Text(stringResource(R.string.server_down)) },
    confirmButton = { Button(onClick = onConfirm, content = ComposableSingletonsCriticalDownloadErrorDialog.retryButtonText) },
    dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsCriticalDownloadErrorDialog.closeButtonText) },
)

/**
 * The scanner hit an unrecoverable error. There is one close button, and both it and tapping
 * outside call onDismiss, which CameraRoute maps to closing the scanner.
 */
@Composable
fun CriticalScannerErrorDialog(onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(stringResource(R.string.scanner_critical_error)) },
    text = { Text(stringResource(R.string.scanner_critical_description)) },
    confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsCriticalScannerErrorDialog.closeButtonText) },
)

/** The free scans of the day are used up; [onConfirm] opens the subscription. */
@Composable
fun ScanLimitReachedDialog(onDismiss: () -> Unit, onConfirm: () -> Unit = {}) = AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(stringResource(R.string.scanner_limit_reached)) },
    text = { Text(stringResource(R.string.scanner_unlimited_pro)) },
    confirmButton = { Button(onClick = onConfirm, content = ComposableSingletonsScanLimitReachedDialog.subscribeButtonText) },
)

/** The limit reached by a former subscriber, who is offered the fidelity discount. */
@Composable
fun FidelityDiscountDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(stringResource(R.string.pokecardex_plus_reduction_1)) },
    text = { Text(stringResource(R.string.pokecardex_plus_reduction_2)) },
    confirmButton = { Button(onClick = onConfirm, content = ComposableSingletonsFidelityDiscountDialog.subscribeButtonText) },
)

/** Shown while the scanner database downloads; [imagesLoaded] cards are stored so far. */
@Composable
fun DownloadModal(imagesLoaded: Int) = Dialog(
    onDismissRequest = {},
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
) {
    // The dialog ignores back presses and outside taps, so it stays until the caller stops
    // composing it, which CameraRoute does once the download value returns to null.
    Card {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.scanner_download_progress))
            Text(stringResource(R.string.scanner_download_database_description), Modifier.padding(vertical = 16.dp))
            // Indeterminate, since only the running count of stored descriptors is known, not the
            // total.
            LinearProgressIndicator()
            // The raw count, e.g. 1000 after two batches of 500 have been inserted.
            Text("$imagesLoaded", Modifier.padding(top = 8.dp))
        }
    }
}
