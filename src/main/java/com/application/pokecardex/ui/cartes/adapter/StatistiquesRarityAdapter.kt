/*
 * Lists one row per rarity statistic, showing the rarity icon beside the owned count and the
 * total. The list is held by reference; setRarities swaps it and redraws every row, since no finer
 * change notification is sent.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.util.getDrawableId

class StatistiquesRarityAdapter(
    rarities: List<Statistique>,
    private val context: Context
) : RecyclerView.Adapter<StatistiquesRarityAdapter.ViewHolder>() {

    /**
     * The public getter lets callers read the current list, while only setRarities may replace it,
     * which keeps the list and the displayed rows in step.
     */
    var rarities: List<Statistique> = rarities
        private set

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rareteImage = itemView.findViewById<ImageView>(R.id.statistique_rarete_image)!!
        private val collectionText = itemView.findViewById<TextView>(R.id.statistique_collection)!!
        private val totalText = itemView.findViewById<TextView>(R.id.statistique_total)!!

        fun bindStatistique(statistique: Statistique) {
            // The icon resource is looked up by the name formed from "rarete_" and the rarity
            // value.
            rareteImage.setImageResource(itemView.resources.getDrawableId(itemView.context, "rarete_${statistique.rarete}"))
            rareteImage.scaleType = ImageView.ScaleType.FIT_CENTER
            collectionText.text = statistique.possessions.toString()
            totalText.text = statistique.total.toString()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Int) {
        holder.bindStatistique(rarities[item])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, item: Int): ViewHolder {
        // Inflates with the adapter's context rather than the parent's, with attachToRoot false so
        // the RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.statistique_rarete_view, viewGroup, false))
    }

    fun setRarities(rarities: List<Statistique>) {
        this.rarities = rarities
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rarities.size
}
