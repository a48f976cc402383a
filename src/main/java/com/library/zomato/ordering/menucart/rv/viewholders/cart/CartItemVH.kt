package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dish row of the cart; its retry button asks [helper] to load the cart again. */
class CartItemVH(itemView: View, val helper: Helper) : RecyclerView.ViewHolder(itemView) {
    interface Helper {
        fun refresh()
    }
}
