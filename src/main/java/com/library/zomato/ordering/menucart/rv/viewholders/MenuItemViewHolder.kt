package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu dish row; a tap on its image (of the bound [superHitItem]) goes to [listener]. */
class MenuItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    var superHitItem: MenuItemData? = null

    /** The dish the row shows, the view that gives haptic feedback on its taps, and who swaps it into the cart. */
    var menuItemData: MenuItemData? = null
    var hapticView: View? = null
    var callback: Callback? = null

    /** Swaps the dish into the cart in place of its parent ([quantity] of [parentItemId]). */
    interface Callback {
        fun replaceItem(itemId: String, quantity: Int, parentItemId: String)
    }

    /** The row as its image tap reads it: [data] is the bound dish, [imageClickListener] hears the tap. */
    val dataHolder: MenuItemViewHolder get() = this
    val data: MenuItemData? get() = menuItemData
    val imageClickListener: Listener? get() = listener

    /** The dish's image opens or closes (its expanded flag flips). */
    fun updateImageState() {
        menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }

    interface Listener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, fromImage: Boolean)
    }
}
