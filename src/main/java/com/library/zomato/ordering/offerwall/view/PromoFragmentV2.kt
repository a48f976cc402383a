package com.library.zomato.ordering.offerwall.view

import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.CollapsingHeader

/** The offer wall's promo page (version 2; [com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3] is its successor). */
class PromoFragmentV2 : BaseFragment() {

    /** The header's title: shown only while the app bar is fully collapsed. */
    var headerTitleTextView: TextView? = null

    /** The field where a promo code is typed. */
    var promoEditText: android.widget.EditText? = null

    /** Whether a code may be applied now, and the code entered to apply ([appliedPromoCode]). */
    class PromoViewModel : androidx.lifecycle.ViewModel() {
        var isPromoApplyAllowed = true
        val appliedPromoCode = androidx.lifecycle.MutableLiveData<String>()

        fun onPromoCodeEntered(code: CharSequence) {
            appliedPromoCode.value = code.toString()
        }
    }

    fun getPromoViewModel(): PromoViewModel = androidx.lifecycle.ViewModelProvider(this)[PromoViewModel::class.java]

    /** The collapsing header, here its title. */
    fun e(): CollapsingHeader = CollapsingHeader(headerTitleTextView)

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val PromoObserverType0: Int = 0
    }
}
