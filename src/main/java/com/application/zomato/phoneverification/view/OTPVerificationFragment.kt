package com.application.zomato.phoneverification.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/** The OTP entry page of phone verification; its taps are tracked through [metrics]. */
class OTPVerificationFragment : Fragment() {
    val metrics: OTPLoginMetrics = OTPLoginMetrics()

    /** The page's state: the number being verified and where the page goes next. */
    fun getViewModel(): OTPVerificationViewModel =
        ViewModelProvider(this)[OTPVerificationViewModel::class.java]

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val MobileNumberObserverActionType0: Int = 0
    }
}
