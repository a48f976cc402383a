package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The retry sheet's bottom: its two buttons. */
class RetrySheetBottomContainer(
    @SerializedName("button1") val bottomButton1: ButtonData? = null,
    @SerializedName("button2") val bottomButton2: ButtonData? = null,
) : Serializable
