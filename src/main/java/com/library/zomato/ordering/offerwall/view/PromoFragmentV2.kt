package com.library.zomato.ordering.offerwall.view

import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.CollapsingHeader

/** The offer wall's promo page (version 2; [com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3] is its successor). */
class PromoFragmentV2 : BaseFragment() {

    /** The header's title: shown only while the app bar is fully collapsed. */
    var headerTitleTextView: TextView? = null

    /** The collapsing header, here its title. */
    fun e(): CollapsingHeader = CollapsingHeader(headerTitleTextView)

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val PromoObserverType0: Int = 0
    }
}
