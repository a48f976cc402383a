package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The consent to save a card as a token that the CVV page asks: its [text] and whether it comes ticked ([pretick]). */
class CardConsentToken(
    @SerializedName("text") val text: String? = null,
    @SerializedName("pretick") val pretick: Boolean? = null,
) : Serializable
