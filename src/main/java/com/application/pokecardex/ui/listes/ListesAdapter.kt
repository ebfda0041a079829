/*
 * Shows each list as a row with a title in the device language and a heart toggle. Rows arrive as
 * list and favorite pairs through setListes. A tap on the header hands the list to clickListener.
 * A tap on the heart goes through updateFavorite, which reports the change and flips only that
 * row.
 */
package com.application.pokecardex.ui.listes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.databinding.ItemListeViewBinding
import com.application.pokecardex.util.Utils

class ListesAdapter (val clickListener: (ListeEntity) -> Unit,
                    val toggleFavoriteCallback: (listeId: Long, isFavorite: Boolean) -> Unit
) : RecyclerView.Adapter<ListesAdapter.ViewHolder>() {

    /**
     * Each pair holds a list and whether it is a favorite; setListes replaces the whole content.
     */
    private val listes = mutableListOf<Pair<ListeEntity, Boolean>>()

    class ViewHolder(val binding: ItemListeViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemListeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (liste, isFavorite) = listes[position]
        // French devices show nom, and every other language shows nomEn.
        if (Utils.isFrenchLanguage(holder.itemView.context)) {
            holder.binding.titleListe.text = liste.nom
        } else {
            holder.binding.titleListe.text = liste.nomEn
        }
        holder.binding.headerBloc.setOnClickListener { clickListener(liste) }

        holder.binding.favoriteListe.setImageResource(
            if (isFavorite) R.drawable.ic_favorite
            else R.drawable.ic_favorite_blank
        )

        holder.binding.favoriteListe.setOnClickListener {
            // The position is the one this row was bound at; notifyItemChanged in updateFavorite
            // rebinds the row, so the next tap sends the opposite value.
            updateFavorite(liste.idListe, !isFavorite, position)
        }
    }

    fun updateFavorite(listeId: Long, isFavorite: Boolean, position: Int) {
        toggleFavoriteCallback(listeId, isFavorite)
        // The copy keeps the list entity and swaps only the flag, so the icon changes at once
        // without waiting for a reload.
        listes[position] = listes[position].copy(second = isFavorite)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return listes.size
    }

    fun setListes(value: List<Pair<ListeEntity, Boolean>>) {
        listes.clear()
        listes.addAll(value)
        notifyDataSetChanged()
    }
}
