package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a card's CVV entry asks: [shouldSendConsent] when the user's consent to keep the card goes with it. */
class CardCvvDetails(
    @SerializedName("should_send_consent")
    val shouldSendConsent: Boolean? = null,
) : Serializable
