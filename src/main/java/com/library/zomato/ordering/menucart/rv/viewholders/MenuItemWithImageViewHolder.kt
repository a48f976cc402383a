package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish row with its image; a tap on the image goes to [interaction] and opens or closes the image ([updateImageState]). */
class MenuItemWithImageViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The dish the row shows. */
    class State(var menuItemData: MenuItemData? = null)

    val state = State()

    interface Interaction {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isImageExpanded: Boolean)
    }

    /** The dish's image opens or closes (its expanded flag flips). */
    fun updateImageState() {
        state.menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }
}
