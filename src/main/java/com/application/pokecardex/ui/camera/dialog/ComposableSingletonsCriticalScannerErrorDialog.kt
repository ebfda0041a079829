package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

/**
 * Shared composable lambdas for the critical scanner error dialog: its button label and its
 * preview content.
 */
internal object ComposableSingletonsCriticalScannerErrorDialog {
  /**
   * Only a dismiss callback is taken, so this dialog offers the close action and no retry.
   */
  val dialogPreview: @Composable () -> Unit = {
    CriticalScannerErrorDialog(
        onDismiss = {
          // no-op for preview
        },
    )
  }
  /**
   * Same close label resource as the download error dialog, so changing the string alters both
   * dialogs.
   */
  val closeButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.fermer))
  }
  val surfacePreview: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
    ) {
      CriticalScannerErrorDialog(
          onDismiss = {
            // no-op for preview
          },
      )
    }
  }
}
