package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.view.WindowManager

/** Readies a screen for phone verification. */
object PhoneVerificationHelper {
    /** The keyboard of the OTP field resizes [activity]'s screen instead of covering it. */
    @JvmStatic
    fun setup(activity: Activity?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
