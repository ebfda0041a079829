package com.application.pokecardex.ui.camera.dialog

import androidx.compose.runtime.Composable

/**
 * Shared composable lambda for the download modal preview.
 */
internal object ComposableSingletonsDownloadModal {
  /**
   * Fixed sample count of 50 images loaded, used only to render the preview.
   */
  val modalPreview: @Composable () -> Unit = {
    DownloadModal(imagesLoaded = 50)
  }
}
