package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** A dish tag row of the menu. */
class DishTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Hears the dish tag row. */
    interface Listener {
        /** [item] was tapped; its isApplied already holds the new state. */
        fun onDishTagClicked(item: FilterObject.FilterItem)
    }

    var listener: Listener? = null
}
