package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dish tag row of the menu. */
class DishTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Hears the dish tag row. */
    interface Listener {
        /** [item] was tapped; its isApplied already holds the new state. */
        fun onDishTagClicked(item: com.zomato.android.zcommons.filters.data.FilterObject.FilterItem)
    }

    var listener: Listener? = null
}
