package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/** The OTP page's state: the number being verified ([verificationData]) and where the page goes next ([pageAction]). */
class OTPVerificationViewModel : ViewModel() {

    /** The number being verified and how its code is sent ([TYPE_SMS] or [TYPE_CALL]). */
    class VerificationData(var phoneNumber: String? = null, var countryId: Int = 0, var verificationType: Int = TYPE_SMS) {
        companion object {
            const val TYPE_SMS = 0
            const val TYPE_CALL = 1
        }
    }

    /** Where the page is told to go. */
    sealed class PageAction {
        /** Back to the sign-in page, to sign in another way. */
        object GoBackToLogin : PageAction()
    }

    val verificationData = VerificationData()
    val pageAction = MutableLiveData<PageAction>()

    /** "Try other ways to sign in": back to the sign-in page. */
    fun onClickTryLoginMethods() {
        pageAction.value = PageAction.GoBackToLogin
    }

    /** Tracks a tap on one of the page's buttons. */
    fun trackButtonClick(pageType: OTPLoginMetrics.PageType, buttonFormat: OTPLoginMetrics.ButtonFormat) {
        OTPLoginMetrics().trackButtonClick(pageType, buttonFormat)
    }
}
