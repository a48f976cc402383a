package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dish tag row of the menu. */
class DishTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Hears the dish tag row. */
    interface Listener
}
