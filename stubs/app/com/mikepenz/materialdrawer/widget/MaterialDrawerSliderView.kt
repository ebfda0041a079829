// Stand-in for MaterialDrawer's MaterialDrawerSliderView (not served here): a header, a list of drawer items and sticky footer items.
package com.mikepenz.materialdrawer.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.interfaces.IDrawerItem

/**
 * Unlike MaterialDrawer's slider, this is a plain vertical LinearLayout with no account header,
 * mini drawer or expandable items. A RecyclerView holds the header view and the items. The sticky
 * footer items are rebuilt as plain views on every change.
 */
class MaterialDrawerSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    internal val drawerItemList = ArrayList<IDrawerItem<*>>()
    val stickyDrawerItems = ArrayList<IDrawerItem<*>>()
    private val adapter = ItemAdapter()
    private val stickyFooterView = LinearLayout(context).apply { orientation = VERTICAL }
    private var onDrawerItemClickListener: ((View?, IDrawerItem<*>, Int) -> Boolean)? = null

    var selectedItemIdentifier: Long = -1L
        private set

    var headerView: View? = null
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        orientation = VERTICAL
        // Without a given background, the slider is plain white rather than the theme's drawer
        // background colour.
        if (background == null) setBackgroundColor(Color.WHITE)
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(stickyFooterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Called with the clicked item; returning false lets the slider close its DrawerLayout. */
    fun setOnDrawerItemClickListener(listener: ((View?, IDrawerItem<*>, Int) -> Boolean)?) {
        onDrawerItemClickListener = listener
    }

    fun setSelection(identifier: Long, fireOnClick: Boolean = true) {
        val item = (drawerItemList + stickyDrawerItems).firstOrNull { it.identifier == identifier } ?: return
        if (item.isSelectable) select(item)
        if (fireOnClick) onDrawerItemClickListener?.invoke(null, item, positionOf(item))
    }

    fun saveInstanceState(savedInstanceState: Bundle): Bundle =
        savedInstanceState.apply { putLong(BUNDLE_SELECTION, selectedItemIdentifier) }

    /** Restores the selection saved by saveInstanceState, without calling the listener. */
    fun setSavedInstance(savedInstance: Bundle?) {
        if (savedInstance != null && savedInstance.containsKey(BUNDLE_SELECTION)) {
            setSelection(savedInstance.getLong(BUNDLE_SELECTION), false)
        }
    }

    internal fun itemsChanged() {
        adapter.notifyDataSetChanged()
        stickyFooterView.removeAllViews()
        stickyDrawerItems.forEach { item ->
            val holder = item.getViewHolder(stickyFooterView)
            bind(item, holder)
            holder.itemView.setOnClickListener { onItemClick(it, item, -1) }
            stickyFooterView.addView(holder.itemView)
        }
    }

    private fun select(item: IDrawerItem<*>) {
        (drawerItemList + stickyDrawerItems).forEach { it.isSelected = it === item }
        selectedItemIdentifier = item.identifier
        itemsChanged()
    }

    private fun onItemClick(view: View, item: IDrawerItem<*>, position: Int) {
        if (item.isSelectable) select(item)
        if (onDrawerItemClickListener?.invoke(view, item, position) != true) (parent as? DrawerLayout)?.closeDrawers()
    }

    private fun positionOf(item: IDrawerItem<*>): Int =
        drawerItemList.indexOf(item).let { if (it < 0) -1 else it + headerCount() }

    private fun headerCount() = if (headerView != null) 1 else 0

    @Suppress("UNCHECKED_CAST")
    private fun bind(item: IDrawerItem<*>, holder: RecyclerView.ViewHolder) =
        (item as IDrawerItem<RecyclerView.ViewHolder>).bindView(holder, emptyList())

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val itemsByType = HashMap<Int, IDrawerItem<*>>()

        override fun getItemCount() = headerCount() + drawerItemList.size

        override fun getItemViewType(position: Int): Int {
            if (position < headerCount()) return HEADER_TYPE
            return drawerItemList[position - headerCount()].also { itemsByType[it.type] = it }.type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == HEADER_TYPE) object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
            else itemsByType.getValue(viewType).getViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position < headerCount()) {
                val container = holder.itemView as FrameLayout
                val header = headerView ?: return
                container.removeAllViews()
                (header.parent as? ViewGroup)?.removeView(header)
                container.addView(header, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                return
            }
            val item = drawerItemList[position - headerCount()]
            bind(item, holder)
            holder.itemView.setOnClickListener { onItemClick(it, item, holder.bindingAdapterPosition) }
        }
    }

    private companion object {
        const val HEADER_TYPE = Int.MIN_VALUE
        const val BUNDLE_SELECTION = "bundle_selection_slider"
    }
}
