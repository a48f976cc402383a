package com.library.zomato.ordering.offerwall.view

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.CollapsingHeader

/** The offer wall's promo page (version 2; [com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3] is its successor). */
class PromoFragmentV2 : BaseFragment() {

    /** The header's title: shown only while the app bar is fully collapsed. */
    var headerTitleTextView: TextView? = null

    /** The field where a promo code is typed. */
    var promoEditText: EditText? = null

    /** Whether a code may be applied now, and the code entered to apply ([appliedPromoCode]). */
    class PromoViewModel : ViewModel() {
        var isPromoApplyAllowed = true
        val appliedPromoCode = MutableLiveData<String>()

        fun onPromoCodeEntered(code: CharSequence) {
            appliedPromoCode.value = code.toString()
        }
    }

    fun getPromoViewModel(): PromoViewModel = ViewModelProvider(this)[PromoViewModel::class.java]

    /** The collapsing header, here its title. */
    fun e(): CollapsingHeader = CollapsingHeader(headerTitleTextView)

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val PromoObserverType0: Int = 0
    }
}
