package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartGoldItemData

/** The cart's Gold membership row showing [goldItemData]; a tap on its right button goes to [interaction]. */
class CartGoldItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var goldItemData: CartGoldItemData? = null

    interface Interaction {
        fun onRightButtonClicked(data: CartGoldItemData?, loaderSourceId: String?)

        /** The row's Gold button was tapped: as its right button, for the row's loader. */
        fun onGoldButtonClicked(data: CartGoldItemData?) = onRightButtonClicked(data, data?.loaderSourceId)
    }
}
