/*
 * Backs the past-orders list with the items list, showing each order's rating button in a ZButton
 * row.
 */
package com.library.zomato.ordering.order.history.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.MultiTypeClickListener
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The past orders list: each row shows its order's "rate now" button, whose tap goes to [listener]
 * with the row's order.
 */
class OrderHistoryAdapter(
    val listener: Listener?,
    private val interaction: OrderItemViewHolder.Interaction
) : RecyclerView.Adapter<OrderItemViewHolder>() {
    interface Listener {
        fun onRatingNowClicked(position: Int, item: OrderItemCardData)
    }

    /**
     * Filled from outside; no method here notifies the RecyclerView of changes.
     */
    val items = ArrayList<OrderItemCardData>()

    /**
     * Returns null for a position outside items instead of throwing.
     */
    fun getItem(position: Int): OrderItemCardData? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder =
        OrderItemViewHolder(ZButton(parent.context), interaction).also {
            // The click listener is attached once per holder when it is created, not on every
            // bind.
            it.itemView.setOnClickListener(MultiTypeClickListener(8, this, it))
        }

    /**
     * The ZButton cast holds because every row is built as one; an order without a rating snippet
     * gets null button data.
     */
    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        (holder.itemView as ZButton).setButtonData(items[position].ratingNowSnippetData?.button)
    }
}
