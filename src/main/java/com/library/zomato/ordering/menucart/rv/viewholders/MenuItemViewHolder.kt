package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu dish row; a tap on its image (of the bound [superHitItem]) goes to [listener]. */
class MenuItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    var superHitItem: MenuItemData? = null

    interface Listener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, fromImage: Boolean)
    }
}
