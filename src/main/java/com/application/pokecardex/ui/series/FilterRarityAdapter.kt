/*
 * Shows one image per rarity in a RecyclerView and dims the rarities that are not selected. A tap
 * is passed to one optional listener, and the adapter does not change selection itself. Callers
 * hand in a new list through updateRarities, and every row is then rebound.
 */
package com.application.pokecardex.ui.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.Rarity
import com.application.pokecardex.util.getDrawableId

class FilterRarityAdapter(rarityList: List<Rarity>) :
    RecyclerView.Adapter<FilterRarityAdapter.ViewHolder>() {

    /**
     * Readable from outside but replaced only through updateRarities.
     */
    var rarities = rarityList
        private set

    private var rarityClickListener: ((Rarity) -> Unit)? = null

    /**
     * Passing null removes the listener, and taps are then ignored.
     */
    fun setOnRarityClickListener(listener: ((Rarity) -> Unit)?) {
        rarityClickListener = listener
    }

    private fun notifyRarityClicked(rarity: Rarity) {
        rarityClickListener?.invoke(rarity)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(rarities[position]) {
            notifyRarityClicked(it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rarete_filter_view, viewGroup, false))
    }

    fun updateRarities(list: List<Rarity>) {
        this.rarities = list
        // No diff is made against the old list, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rarities.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain filter_rarete_image, or creating the holder throws.
         */
        private val rarityImage: ImageView = view.findViewById(R.id.filter_rarete_image)!!

        fun bind(rarity: Rarity, listener: (Rarity) -> Unit) {
            // The drawable is looked up by a name built from the id, so id 3 resolves "rarete_3".
            rarityImage.setImageResource(itemView.resources.getDrawableId(itemView.context, "rarete_${rarity.id}"))
            rarityImage.scaleType = ImageView.ScaleType.FIT_CENTER
            // Selected rarities are fully opaque and the others are drawn at 20% opacity.
            itemView.alpha = if (rarity.isSelected) 1.0F else 0.2f
            itemView.setOnClickListener { listener(rarity) }
        }


    }


}
