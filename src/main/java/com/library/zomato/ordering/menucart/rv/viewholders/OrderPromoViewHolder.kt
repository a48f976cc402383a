package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's promo row: its action button's tap goes to [interaction] with the promo. */
class OrderPromoViewHolder(itemView: View, var interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The promo shown: its action button. */
    class Promo(val promoActionButton: ButtonData? = null)

    interface Interaction {
        fun onPromoClicked(promo: Promo?)
    }

    var promo: Promo? = null

    fun onPromoClicked() {
        interaction?.onPromoClicked(promo)
    }
}
