package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.application.pokecardex.R

/**
 * Shared composable lambdas for the fidelity discount dialog: its button label and its preview
 * content.
 */
internal object ComposableSingletonsFidelityDiscountDialog {
  /**
   * Both callbacks are no-ops, so pressing subscribe or dismissing in the preview does nothing.
   */
  val dialogPreview: @Composable () -> Unit = {
    FidelityDiscountDialog(
        onDismiss = {
          // no-op for preview
        },
        onConfirm = {
          // no-op for preview
        },
    )
  }
  /**
   * RowScope receiver makes this fit a button's content slot; the label is shared with the scan
   * limit dialog.
   */
  val subscribeButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.subscribe_now))
  }
}
