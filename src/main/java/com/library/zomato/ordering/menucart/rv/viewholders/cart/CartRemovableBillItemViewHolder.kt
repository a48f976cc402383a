package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData

/** A removable cart bill row; a tap on it or on its info goes to [listener]. */
class CartRemovableBillItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /** Shows the popup of a bill row of [billItemType]. */
    interface PopupListener {
        fun showPopup(popup: CartBillItemPopupData?, billItemType: String?)
    }

    /** Hears the row: a tap on it, and its popup to show. */
    interface Listener : PopupListener {
        fun onBillItemClicked(data: CartRemovableBillItemWithPopupData)
    }

    /** Who shows the row's popup (its [listener]). */
    val popupListener: PopupListener
        get() = listener
}
