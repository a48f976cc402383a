package com.zomato.ui.lib.organisms.snippets.otpField

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The OTP field snippet type 1 showing [data]; a tap on its resend button goes to [listener] with
 * the resend state ([resendData]).
 */
class OtpFieldSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: OtpFieldSnippetDataType1? = null

    /** What the snippet knows of the OTP resends so far. */
    var resendData: OtpResendData? = null

    interface Listener {
        fun onResendOtpButtonClicked(clickAction: ActionItemData?, resendData: OtpResendData?)
    }
}

/** The server's data of [OtpFieldSnippetType1]. */
class OtpFieldSnippetDataType1(
    @SerializedName("otp_snippet_data")
    val otpSnippetData: OtpSnippetData? = null
) : UniversalRvData, Serializable

/** The OTP part of [OtpFieldSnippetDataType1]: its resend button. */
class OtpSnippetData(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable

/** The resend state of an [OtpFieldSnippetType1], handed to its listener on a resend. */
class OtpResendData : Serializable
