package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's apply-promo row; a tap on it goes to [listener] with the row's popup, action and promo state. */
class CartApplyPromoViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onApplyPromoClicked(popupObject: CartBillItemPopupData?, clickAction: ActionItemData?, state: String?)
    }
}
