package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

/**
 * Shared composable lambdas for the scan limit dialog: its button label and its preview content.
 */
internal object ComposableSingletonsScanLimitReachedDialog {
  /**
   * Only dismiss is supplied, so the preview shows no working subscribe action.
   */
  val dialogPreview: @Composable () -> Unit = {
    ScanLimitReachedDialog(
        onDismiss = {
          // no-op for preview
        },
    )
  }
  /**
   * Uses the same subscribe label resource as the fidelity discount dialog.
   */
  val subscribeButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.subscribe_now))
  }
}
