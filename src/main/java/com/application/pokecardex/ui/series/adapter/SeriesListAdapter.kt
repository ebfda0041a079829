/*
 * Binds series into list rows showing a logo, a name in the right language and, when collection
 * display is on, a coloured progress bar with a count of owned against total cards. The adapter
 * passes each row's serie and the showCollection flag to its ViewHolder. The ViewHolder finds its
 * views once and recomputes the percentage, colour and text on every bind. Taps are reported
 * through the listener.
 */
package com.application.pokecardex.ui.series.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat.getColor
import androidx.recyclerview.widget.RecyclerView

import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.util.Utils
import com.daimajia.numberprogressbar.NumberProgressBar

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.floor

class SeriesListAdapter(val series: List<SerieEntity>, val showCollection: Boolean, val listener: (SerieEntity) -> Unit) : RecyclerView.Adapter<SeriesListAdapter.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(series[position], showCollection) { listener(it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_serie_list_view, viewGroup, false))
    }

    override fun getItemCount() = series.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
        private val logo: ImageView = itemView.findViewById(R.id.logoExtension)!!
        private val name: TextView = itemView.findViewById(R.id.nomExtension)!!
        private val stats: TextView = itemView.findViewById(R.id.sumCollection)!!
        private val progress: NumberProgressBar = itemView.findViewById(R.id.number_progress_bar)!!

        fun bind(serie: SerieEntity, showCollection: Boolean, listener: (SerieEntity) -> Unit) {
            val context = itemView.context
            stats.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val totalSize = serie.nbCartes
            // Percentage of the serie's cards in the collection
            var progressBar = 0
            // A serie with zero cards stays at 0%, which avoids dividing by zero. For example, 37
            // owned out of 120 gives 0.308, and floor(30.8) is 30.
            if (totalSize != 0) {
                val calc = serie.count / totalSize.toDouble()
                progressBar = floor(calc * 100).toInt()
            }
            // The flag only changes visibility; the progress value, colours and text below are
            // still set while the views are hidden.
            stats.visibility = if (showCollection) View.VISIBLE else View.GONE
            progress.visibility = if (showCollection) View.VISIBLE else View.GONE
            progress.progress = progressBar
            // The bands are: below 20 red, 20 to 49 orange, 50 to 79 blue, 80 to 99 light green,
            // and 100 or more dark green. The 30 from the example above is orange, and an empty
            // serie is red.
            val color = if (progressBar < 20) {
                getColor(context.resources, R.color.stat_rouge, null)
            } else if (progressBar < 50) {
                getColor(context.resources, R.color.stat_orange, null)
            } else if (progressBar < 80) {
                getColor(context.resources, R.color.stat_bleu, null)
            } else if (progressBar < 100) {
                getColor(context.resources, R.color.stat_vert_clair, null)
            } else {
                getColor(context.resources, R.color.stat_vert_fonce, null)
            }
            progress.setReachedBarColor(color)
            progress.setProgressTextColor(color)
            // The owned count is printed as a plain integer, while the total goes through the
            // locale number format, so a total such as 1200 may show a grouping separator.
            stats.text = String.format(Locale.getDefault(), "%d/%s",
                    serie.count,
                    numberFormat.format(totalSize.toLong()))
            // French names are used when the context's language is French; otherwise the US names
            // are shown.
            name.text = if (Utils.isFrenchLanguage(itemView.context)) serie.nomSerieFR else serie.nomSerieUS
            Utils.loadSerieLogo(logo, serie)
            itemView.setOnClickListener { listener(serie) }
        }
    }
}
