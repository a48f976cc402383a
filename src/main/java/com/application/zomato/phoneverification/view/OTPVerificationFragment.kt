package com.application.zomato.phoneverification.view

import androidx.fragment.app.Fragment
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/** The OTP entry page of phone verification; its taps are tracked through [metrics]. */
class OTPVerificationFragment : Fragment() {
    val metrics: OTPLoginMetrics = OTPLoginMetrics()

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val MobileNumberObserverActionType0: Int = 0
    }
}
