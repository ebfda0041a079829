/*
 * Serializable progress payload sent in local broadcasts; negative progress values TIMEOUT and
 * EXTERNAL_STORAGE_UNAVAILABLE report failures instead of a percentage.
 */
package com.application.pokecardex.networking

import java.io.Serializable

data class DownloadInfo(val progress: Int = 0,
                        val currentFileSize: Float = 0.0f,
                        val totalFileSize: Float = 0.0f,
                        val serieId: Int = 0) : Serializable {

  companion object {
    const val TIMEOUT = -1
    const val EXTERNAL_STORAGE_UNAVAILABLE = -2
  }
}
