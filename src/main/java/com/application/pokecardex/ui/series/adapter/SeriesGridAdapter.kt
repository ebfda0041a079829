/*
 * Binds a list of series into grid cells that show a logo, or the short name in upper case when
 * there is no logo, and reports taps through a callback. The adapter looks up the serie at each
 * position and passes it, with the listener, to its ViewHolder. The ViewHolder finds its two views
 * once when it is created and rewrites them on every bind.
 */
package com.application.pokecardex.ui.series.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.util.Utils

class SeriesGridAdapter(val series: List<SerieEntity>, val listener: (SerieEntity) -> Unit) : RecyclerView.Adapter<SeriesGridAdapter.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(series[position]) { listener(it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_serie_grid_view, viewGroup, false))
    }

    override fun getItemCount() = series.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val logo: ImageView = itemView.findViewById(R.id.logoExtension)!!
        private val name: TextView = itemView.findViewById(R.id.nomExtension)!!

        fun bind(serie: SerieEntity, listener: (SerieEntity) -> Unit) {
            // Without a loaded logo the serie code is shown instead
            if (Utils.loadSerieLogo(logo, serie) == 0) {
                name.visibility = View.VISIBLE
                name.text = serie.nomCourt.uppercase()
            } else {
                // The name must be hidden here because holders are recycled; otherwise text shown
                // for a serie without a logo would stay visible on a later cell.
                name.visibility = View.GONE
            }
            itemView.setOnClickListener { listener(serie) }
        }
    }
}
