// Stand-in for MaterialDrawer's drawer item models (not served here): an item is one row of the slider's list.
package com.mikepenz.materialdrawer.model

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.interfaces.IDrawerItem

/**
 * Unlike MaterialDrawer, which inflates a layout for each item, each row here is one TextView. The
 * badge is appended to the name after two spaces, and the description goes on a new line. A
 * selected row gets a fixed translucent black background instead of the theme's selection colour.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

abstract class AbstractDrawerItem : IDrawerItem<BaseViewHolder> {
    override var identifier: Long = -1L
    override var isSelectable: Boolean = true
    override var isSelected: Boolean = false
}

/** A row showing the icon, the name, the badge and the description. */
abstract class AbstractBadgeableDrawerItem : AbstractDrawerItem() {
    var name: StringHolder? = null
    var description: StringHolder? = null
    var icon: ImageHolder? = null
    var isIconTinted: Boolean = false
    var badge: StringHolder? = null

    override fun getViewHolder(parent: ViewGroup): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        return BaseViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            minHeight = (48 * density).toInt()
            gravity = android.view.Gravity.CENTER_VERTICAL
            compoundDrawablePadding = (32 * density).toInt()
            setPadding((16 * density).toInt(), (8 * density).toInt(), (16 * density).toInt(), (8 * density).toInt())
        })
    }

    override fun bindView(holder: BaseViewHolder, payloads: List<Any>) {
        val view = holder.itemView as TextView
        val ctx = view.context
        val text = StringBuilder(name?.getText(ctx).orEmpty())
        badge?.getText(ctx)?.let { text.append("  ").append(it) }
        description?.getText(ctx)?.let { text.append('\n').append(it) }
        view.text = text
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon?.decideIcon(ctx, view.textColors, isIconTinted), null, null, null)
        view.isSelected = isSelected
        view.setBackgroundColor(if (isSelected) 0x1F000000 else 0)
    }
}

open class PrimaryDrawerItem : AbstractBadgeableDrawerItem() {
    override val type: Int get() = 1
}

open class SecondaryDrawerItem : AbstractBadgeableDrawerItem() {
    override val type: Int get() = 2
}

open class DividerDrawerItem : AbstractDrawerItem() {
    override var isSelectable: Boolean = false
    override val type: Int get() = 3

    override fun getViewHolder(parent: ViewGroup): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        return BaseViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, density.toInt().coerceAtLeast(1))
                .apply { setMargins(0, (8 * density).toInt(), 0, (8 * density).toInt()) }
            setBackgroundColor(0x1F000000)
        })
    }

    override fun bindView(holder: BaseViewHolder, payloads: List<Any>) {}
}
