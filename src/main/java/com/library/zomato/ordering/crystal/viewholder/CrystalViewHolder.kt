package com.library.zomato.ordering.crystal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the order-tracking list; a tap on the row goes to [listener]. */
class CrystalViewHolder(itemView: View, val listener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(listener)
    }
}
