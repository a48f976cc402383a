package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The cart's row of a promo that could not be applied; its button's tap goes to [clickListener]. */
class CartPromoErrorViewHolder(itemView: View, val clickListener: CartPromoErrorClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    val title: ZTextView = itemView.requireViewById(R.id.title)
    val subtitle: ZTextView = itemView.requireViewById(R.id.subtitle)
    val button: ZButton = itemView.requireViewById(R.id.button)

    interface CartPromoErrorClickListener {
        fun onPromoErrorButtonClicked(data: CartPromoErrorData)
    }
}
