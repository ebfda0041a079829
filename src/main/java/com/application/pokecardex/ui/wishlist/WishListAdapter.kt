/*
 * Binds a fixed list of wishlist summaries to rows inflated from wishlist_item_view. Each row
 * shows an icon, a name and a pluralised card count. A tap on a row is passed to the caller's
 * onClick with that row's summary. The list is read as it was passed, so new data needs a new
 * adapter or a notify call. The icon table in the companion is shared with the create sheet.
 */
package com.application.pokecardex.ui.wishlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.WishListResume

/**
 * The wishlist overview: icon, name and card count of each list; a tap opens it.
 */
class WishListAdapter(
    private val wishlists: List<WishListResume>,
    private val onClick: (WishListResume) -> Unit
) : RecyclerView.Adapter<WishListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = ViewCompat.requireViewById(itemView, R.id.wishlist_icon)
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.wishlist_name)
        val cardNumber: TextView = ViewCompat.requireViewById(itemView, R.id.wishlist_card_number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wishlist_item_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wishlist = wishlists[position]
        holder.icon.setImageResource(iconDrawable(wishlist.wishlistIcon))
        holder.name.text = wishlist.wishlistName
        // numberCards both selects the plural form and fills its placeholder, so counts of 1 and 5
        // can use different wording.
        holder.cardNumber.text = holder.itemView.resources.getQuantityString(R.plurals.cards, wishlist.numberCards, wishlist.numberCards)
        holder.itemView.setOnClickListener { onClick(wishlist) }
    }

    override fun getItemCount() = wishlists.size

    companion object {
        /** The icons a wishlist can take; a wishlist stores the 1-based position of its icon. */
        val icons = listOf(
            R.drawable.ic_poke_ball, R.drawable.ic_super_ball, R.drawable.ic_hyper_ball, R.drawable.ic_master_ball,
            R.drawable.ic_honor_ball, R.drawable.ic_luxe_ball, R.drawable.ic_quick_ball, R.drawable.ic_repeat_ball,
            R.drawable.ic_time_ball, R.drawable.ic_love_ball
        )

        /**
         * Values outside 1..size fall back to the first icon: 0 reads index -1 and 11 reads index
         * 10, and both give icons[0].
         */
        fun iconDrawable(icon: Int) = icons.getOrElse(icon - 1) { icons[0] }
    }
}
