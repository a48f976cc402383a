package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A past order's card; a tap on it goes to [interaction] with the order's tab id and the card's position. */
class OrderItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onOrderItemClicked(tabId: String?, position: Int)
    }
}
