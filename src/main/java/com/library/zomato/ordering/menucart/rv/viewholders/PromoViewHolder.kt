package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** A promo of the offers list: a tap hands the promo to [listener] and closes the list ([dismissHelper]). */
class PromoViewHolder(itemView: View, var listener: Listener?, var dismissHelper: DismissHelper?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoClicked(promoData: PromoVHData)
    }

    /** Closes the sheet that lists the promos. */
    interface DismissHelper {
        fun dismiss()
    }

    var promoData: PromoVHData? = null
}
