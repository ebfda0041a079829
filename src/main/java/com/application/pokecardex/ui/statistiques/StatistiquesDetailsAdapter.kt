/*
 * RecyclerView adapter that inflates item_statistique_detail for each StatistiqueDetailled. It
 * hands that statistic, together with one shared SerieEntity, to the row's
 * CaseStatistiqueRareteView for display.
 */
package com.application.pokecardex.ui.statistiques

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.pokecardex.R
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.views.CaseStatistiqueRareteView

class StatistiquesDetailsAdapter(
    private val data: List<StatistiqueDetailled>,
    private val serie: SerieEntity
) : RecyclerView.Adapter<StatistiquesDetailsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_statistique_detail,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row receives the same serie given to the constructor; only the statistic changes
        // with position.
        holder.bind(data[position], serie)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once, when the holder is created, not on each bind. The !! throws at creation
         * if the inflated layout has no case_stat view.
         */
        private val caseStat: CaseStatistiqueRareteView = itemView.findViewById(R.id.case_stat)!!

        fun bind(statistique: StatistiqueDetailled, serie: SerieEntity) {
            caseStat.bindStatistics(statistique, serie)
        }

    }
}
