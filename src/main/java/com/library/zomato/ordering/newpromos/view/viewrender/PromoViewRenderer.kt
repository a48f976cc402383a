package com.library.zomato.ordering.newpromos.view.viewrender

import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** Renders the promo rows; a tapped promo goes to [interaction]. */
class PromoViewRenderer(val interaction: Interaction?) {
    interface Interaction {
        fun onPromoClicked(data: PromoVHData?)
    }

    fun onPromoClicked(data: PromoVHData?) {
        interaction?.onPromoClicked(data)
    }
}
