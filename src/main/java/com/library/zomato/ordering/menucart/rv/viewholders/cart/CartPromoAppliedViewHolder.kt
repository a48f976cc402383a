package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The cart's row of the applied promo; its button's tap goes to [clickListener]. */
class CartPromoAppliedViewHolder(itemView: View, val clickListener: CartPromoAppliedClickListener) :
    RecyclerView.ViewHolder(itemView) {

    val title: ZTextView = itemView.requireViewById(R.id.title)
    val subtitle: ZTextView = itemView.requireViewById(R.id.subtitle)
    val button: ZButton = itemView.requireViewById(R.id.button)

    /** Told of taps on the row: the remove button, and the row itself (its [CartPromoAppliedData.popupObject] and state). */
    val interaction: CartPromoAppliedClickListener get() = clickListener

    interface CartPromoAppliedClickListener {
        fun onRemovePromoClicked(data: CartPromoAppliedData)

        fun onPromoAppliedClick(popupObject: CartBillItemPopupData?, state: String?)
    }
}
