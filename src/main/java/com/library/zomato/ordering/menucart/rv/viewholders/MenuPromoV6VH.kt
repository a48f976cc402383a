package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuPromoV6Data

/** A menu promo (v6) row ([promoData]); a tap goes to [promoListener] and is counted by [clickTracker]. */
class MenuPromoV6VH(itemView: View, val promoListener: PromoListener?, val clickTracker: ClickTracker?) : RecyclerView.ViewHolder(itemView) {
    interface PromoListener {
        fun onPromoClicked(data: MenuPromoV6Data)
    }
    interface ClickTracker {
        fun onClicked()
    }
    var promoData: MenuPromoV6Data? = null
}
