package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A cart dish row; a tap on its image goes to [menuItemImageListener] and opens or closes the image ([refreshImageState]). */
class CartMenuItemViewHolder(itemView: View, val menuItemImageListener: MenuItemWithImageViewHolder.Interaction?) :
    RecyclerView.ViewHolder(itemView) {

    /** The dish the row shows. */
    class DataHolder(var menuItemData: MenuItemData? = null)

    val dataHolder = DataHolder()

    /** The dish's image opens or closes (its expanded flag flips). */
    fun refreshImageState() {
        dataHolder.menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }
}
