package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu dish row; a tap on its rating tells [listener], which then hears of the dish's tap. */
class MenuItemVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onMenuItemRatingTapped(item: MenuItemData)
        fun onMenuItemClicked(item: MenuItemData, position: Int)
    }

    /** The row's data: the dish. */
    class ItemData(var menuItemData: MenuItemData? = null)

    val itemData = ItemData()
}
