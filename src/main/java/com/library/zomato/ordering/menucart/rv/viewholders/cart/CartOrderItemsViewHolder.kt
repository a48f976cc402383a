package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData

/** The cart's row summing up its items; a tap goes to [clickListener]. */
class CartOrderItemsViewHolder(itemView: View, val clickListener: CartOrderItemsClickListener) :
    RecyclerView.ViewHolder(itemView) {

    val title: TextView = itemView.requireViewById(R.id.title)
    val subtitle: TextView = itemView.requireViewById(R.id.subtitle)

    /** The arrow that opens and closes the row's item list. */
    val expandIcon: TextView = itemView.requireViewById(R.id.expand_icon)

    /** Hears the row's item list open and close (the row's [clickListener]). */
    val interaction: CartOrderItemsClickListener?
        get() = clickListener

    interface CartOrderItemsClickListener {
        fun onCartOrderItemsClicked(data: CartOrderItemsData)
        fun onExpandStateChanged(isExpanded: Boolean)
    }
}
