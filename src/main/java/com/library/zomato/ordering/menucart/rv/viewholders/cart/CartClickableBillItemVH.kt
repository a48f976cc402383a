package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.zomato.ui.atomiclib.data.text.TextData

/** A cart bill row that can be tapped; taps go to [interaction]. */
class CartClickableBillItemVH(itemView: View, var interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onBillItemClicked(title: TextData?, billItemType: String?, popupData: CartBillItemPopupData?)
    }
}
