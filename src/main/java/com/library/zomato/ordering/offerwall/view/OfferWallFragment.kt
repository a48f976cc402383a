package com.library.zomato.ordering.offerwall.view

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The offer wall page of [promoData]; its top row's "know more" goes to [promoInteraction]. */
class OfferWallFragment : BaseFragment() {
    var promoData: OfferwallData? = null
    var promoInteraction: PromoInteraction? = null

    interface PromoInteraction {
        /** "Know more" on [data]'s top row ([promoCode]: the promo it is about, if one). */
        fun onKnowMoreClicked(data: OfferwallData?, promoCode: String?)
    }
}
