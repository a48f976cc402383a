package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu dish shown between the menu's sections; a tap goes to [itemClickListener] with the dish and its position. */
class MenuInterstitialItemViewHolder(itemView: View, val itemClickListener: ItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    var interstitialItemData: MenuItemData? = null

    interface ItemClickListener {
        fun onMenuItemClicked(item: MenuItemData, position: Int)
    }
}
