/*
 * Binds one row per series with its language-dependent name, its logo and a checkbox, and reports
 * the user's checkbox clicks to the listener the caller supplies.
 */
package com.application.pokecardex.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.util.Utils

class SelectionSeriesListAdapter(
        private val series: List<SerieEntityAffichage>,
        private val listener: (SerieEntityAffichage, Boolean) -> Unit): RecyclerView.Adapter<SelectionSeriesListAdapter.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        internal val logoView: ImageView = view.findViewById(R.id.logoExtension)!!
        internal val nameView: TextView = view.findViewById(R.id.nomExtension)!!
        internal val checkBox: CheckBox = view.findViewById(R.id.checkbox)!!

        /**
         * The new listener is set before isChecked is assigned, so on a recycled row any change
         * callback belongs to this series and not to the one the row showed before.
         */
        fun bind(serie: SerieEntityAffichage, listener: (SerieEntityAffichage, Boolean) -> Unit) {
            nameView.text = if (Utils.isFrenchLanguage(itemView.context)) serie.localizedName else serie.defaultName
            Utils.loadSerieLogo(logoView, serie)

            // Only user clicks are reported, not programmatic changes.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    listener(serie, isChecked)
                }
            }
            checkBox.isChecked = serie.isDisplayed
        }
    }

    /**
     * One row per series in the given list; an empty list shows no rows.
     */
    override fun getItemCount() = series.size

    /**
     * Each row gets the adapter's single listener together with its own series at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(series[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.select_serie_row, parent, false))
    }
}
