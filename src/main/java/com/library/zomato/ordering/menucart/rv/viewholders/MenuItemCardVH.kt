package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish card of the menu ([itemData]); a tap goes to [interaction]. */
class MenuItemCardVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemClicked(item: MenuItemData?)
    }
    var itemData: MenuItemData? = null
}
