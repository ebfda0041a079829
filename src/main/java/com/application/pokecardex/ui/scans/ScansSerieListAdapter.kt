/*
 * Adapter for the scans screen. The host pushes per-series archive sizes and download start and
 * end events into it, and each of these triggers a full rebind. Rows turn that state into button
 * labels, enabled states and progress visibility, and forward clicks to DownloadScanListener with
 * the row's series. Whether scans are on the device is read again from storage through
 * getSerieQuality on every bind, so a deletion only needs a rebind.
 */
package com.application.pokecardex.ui.scans

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.response.ScansResponse
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getSerieQuality

/**
 * One row per series: its HD and SD archive sizes, which download them, a progress while a
 * download runs and a delete button once scans are on the device.
 */
class ScansSerieListAdapter(
    private val series: List<SerieEntity>,
    private val listener: DownloadScanListener,
    private val activity: Activity,
) : RecyclerView.Adapter<ScansSerieListAdapter.ViewHolder>() {

    /**
     * Sizes keyed by series id. A series missing from this map shows the unavailable label on both
     * buttons, and both buttons are disabled.
     */
    private var sizes: Map<Int, ScansResponse.SerieSize> = emptyMap()
    /**
     * Series ids with a download running. Because this is a set, a repeated start adds nothing,
     * and a single end clears the id.
     */
    private val downloading = mutableSetOf<Int>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo = view.findViewById<ImageView>(R.id.logoExtension)!!
        val name = view.findViewById<TextView>(R.id.nomExtension)!!
        val progress = view.findViewById<ProgressBar>(R.id.downloadProgress)!!
        val delete = view.findViewById<ImageView>(R.id.deleteScans)!!
        val hd = view.findViewById<Button>(R.id.hd_definition)!!
        val sd = view.findViewById<Button>(R.id.sd_definition)!!
    }

    fun setSizes(data: List<ScansResponse.SerieSize>) {
        // If idSerie appears twice in the data, associateBy keeps the last entry.
        sizes = data.associateBy { it.idSerie }
        notifyDataSetChanged()
    }

    fun onDownloadStarted(serieId: Int) {
        downloading += serieId
        notifyDataSetChanged()
    }

    fun onDownloadEnded(serieId: Int) {
        downloading -= serieId
        notifyDataSetChanged()
    }

    /**
     * No deletion state is kept; the rebind rereads the device through getSerieQuality.
     */
    fun onSerieDeleted(serieId: Int) = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.scan_row, parent, false))

    override fun getItemCount() = series.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serie = series[position]
        val size = sizes[serie.idSerie]
        val running = serie.idSerie in downloading
        Utils.loadSerieLogo(holder.logo, serie)
        holder.name.text = if (Utils.isFrenchLanguage(activity)) serie.nomSerieFR else serie.nomSerieUS
        // The size is rounded with Utils.round to two and suffixed with Mo; when no size is known,
        // the indisponible string is shown.
        holder.hd.text = size?.let { "${Utils.round(it.sizeHD, 2)} Mo" } ?: activity.getString(R.string.indisponible)
        holder.sd.text = size?.let { "${Utils.round(it.sizeSD, 2)} Mo" } ?: activity.getString(R.string.indisponible)
        // The buttons are disabled when there is no size, or while this series is downloading, so
        // a second download of the same series cannot start from this row.
        holder.hd.isEnabled = size != null && !running
        holder.sd.isEnabled = size != null && !running
        holder.hd.setOnClickListener { listener.onDownloadHd(serie) }
        holder.sd.setOnClickListener { listener.onDownloadSd(serie) }
        holder.progress.visibility = if (running) View.VISIBLE else View.GONE
        // Downloads unpack into a folder named after the series id (JP/ for Japanese series).
        val downloaded = getSerieQuality(serie.idSerie.toString(), serie.isJap, activity) != 0
        // A getSerieQuality result of 0 counts as not downloaded. Delete is also hidden during the
        // series' own download.
        holder.delete.visibility = if (downloaded && !running) View.VISIBLE else View.GONE
        holder.delete.setOnClickListener { listener.onDeleteRequested(serie) }
    }
}
