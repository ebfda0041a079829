// Stand-in for MaterialDrawer's IDrawerItem (not served here).
package com.mikepenz.materialdrawer.interfaces

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface IDrawerItem<VH : RecyclerView.ViewHolder> {
    var identifier: Long
    var isSelectable: Boolean
    var isSelected: Boolean

    /** The view type: items of one type share their views. */
    val type: Int

    fun getViewHolder(parent: ViewGroup): VH

    fun bindView(holder: VH, payloads: List<Any>)
}
