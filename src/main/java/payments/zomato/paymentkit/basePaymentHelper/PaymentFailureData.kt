package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A failed payment's screen: its title and message, the retry button's text and the change-method button's. */
class PaymentFailureData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("try_again_text") val tryAgainText: String? = null,
) : Serializable
