package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A cart row with an action (e.g. "add more items"); a tap goes to [callback] with the row's item. */
class CartActionViewHolder(itemView: View, var callback: Callback?) : RecyclerView.ViewHolder(itemView) {

    interface Callback {
        fun onActionClicked(cartItem: Any?)
    }

    var cartItem: Any? = null
}
