package com.zomato.android.zcommons.otpBottomSheet

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The OTP sheet's data (from the server): its snippet. */
class OtpData(
    @SerializedName("otp_snippet") val otpSnippetData: OtpSnippetData? = null
) : Serializable

/** The OTP snippet: its button (e.g. resend), whose action runs once the countdown ran out. */
class OtpSnippetData(
    @SerializedName("button") val otpButtonData: ButtonData? = null
) : Serializable

/** The sheet's countdown: seconds left, -1 once it ran out. */
class OtpTimerData {
    val timer = MutableLiveData<Long>()
}
