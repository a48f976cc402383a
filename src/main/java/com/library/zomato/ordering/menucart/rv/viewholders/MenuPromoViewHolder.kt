package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu promo row ([promoData]); a tap on it goes to [interaction]. */
class MenuPromoViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var promoData: UniversalRvData? = null

    interface Interaction {
        fun onPromoClicked(promoData: UniversalRvData)
    }
}
