package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData

/** The cart's "on time or free" row; a tap goes to [listener] with the row's data. */
class CartOnTimeOrFreeVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onCartOnTimeOrFreeClicked(data: CartOnTimeOrFreeData)
    }

    fun onItemClicked(data: CartOnTimeOrFreeData) {
        listener?.onCartOnTimeOrFreeClicked(data)
    }
}
