package com.zomato.android.zcommons.zcaller

import android.app.Activity

/** The masked number that a masked call goes through (the party's own number stays hidden). */
class MaskedCallParams(val maskedNumber: String?)

/** Places masked calls from [activity]: through the masked number when there is one, else to the first of the numbers. */
class CallMaskingHelper(private val activity: Activity) {
    fun startMaskedCall(params: MaskedCallParams?, phoneNumbers: ArrayList<String>?) {
        val masked = params?.maskedNumber
        val numbers = if (masked.isNullOrBlank()) phoneNumbers else arrayListOf(masked)
        CallHelper(activity, numbers, 0).startCall()
    }
}
