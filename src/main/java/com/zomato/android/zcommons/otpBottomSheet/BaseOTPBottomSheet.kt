package com.zomato.android.zcommons.otpBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The OTP entry sheet; its resend button counts down ("Resend OTP in 20s") and turns on at the end. */
open class BaseOTPBottomSheet : BottomSheetDialogFragment() {
    lateinit var resendOTPButton: ZButton
    /** The resend button's text before the seconds left. */
    var resendOtpText: String = "Resend OTP in"

    /** The resend countdown ([OtpTimerData.timer]: seconds left, -1 once it ran out). */
    val timerData = OtpTimerData()

    /** What the sheet shows (from the server). */
    var otpData: OtpData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        resendOTPButton = ZButton(inflater.context).also { root.addView(it) }
        return root
    }

    companion object {
        /** Shows [text] on [button] as a [type] button of [size], on or off by [enabled]. */
        @JvmStatic
        fun setButtonData(button: ZButton, enabled: Boolean, type: String, size: String, text: String) {
            button.setButtonData(ButtonData(text = text, size = size, type = type))
            button.setButtonEnabled(enabled)
        }
    }
}
