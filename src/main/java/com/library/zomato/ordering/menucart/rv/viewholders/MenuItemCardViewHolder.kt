package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu item's card row. */
class MenuItemCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Hears the item card. */
    interface Listener
}
