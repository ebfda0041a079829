// Stand-in for MaterialDrawer's slider extension functions (not served here).
package com.mikepenz.materialdrawer.util

import com.mikepenz.materialdrawer.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

fun MaterialDrawerSliderView.addItems(vararg drawerItems: IDrawerItem<*>) {
    drawerItemList.addAll(drawerItems)
    itemsChanged()
}

fun MaterialDrawerSliderView.addStickyFooterItem(drawerItem: IDrawerItem<*>) {
    stickyDrawerItems.add(drawerItem)
    itemsChanged()
}

fun MaterialDrawerSliderView.removeItem(identifier: Long) {
    if (drawerItemList.removeAll { it.identifier == identifier }) itemsChanged()
}
