package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The outcome of the OTP sheet's button action: on success the countdown starts again (from its
 * full length), on failure it stays run out so the user may retry.
 */
class OtpBottomSheetAction(private val sheet: BaseOTPBottomSheet) : ActionCallback {
    override fun onSuccess(actionItemData: ActionItemData?) {
        sheet.timerData.timer.value = RESEND_SECONDS
    }

    override fun onFailure(actionItemData: ActionItemData?) {
        sheet.timerData.timer.value = -1L
    }

    companion object {
        const val RESEND_SECONDS = 30L
    }
}
