package com.library.zomato.ordering.offerwall.view

import androidx.fragment.app.Fragment

/** The offer wall's promo page (version 2; [com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3] is its successor). */
class PromoFragmentV2 : Fragment() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val PromoObserverType0: Int = 0
    }
}
