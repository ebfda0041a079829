/*
 * Callbacks that a scans row sends to its host, each carrying the series of that row.
 */
package com.application.pokecardex.ui.scans

import com.application.pokecardex.database.entity.SerieEntity

/** The actions of a row of the scans list; quality 1 is HD, 2 SD. */
interface DownloadScanListener {
    fun onDownloadHd(serie: SerieEntity)
    fun onDownloadSd(serie: SerieEntity)
    fun onDeleteRequested(serie: SerieEntity)
    fun startDownload(serie: SerieEntity, quality: Int)
}
