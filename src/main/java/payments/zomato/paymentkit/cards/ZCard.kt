package payments.zomato.paymentkit.cards

import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.CardCvvDetails
import java.io.Serializable

/** A saved card, as the payments server sends it: its id, the line that describes it, its CVV details, last four digits and the name the user gave it. */
class ZCard(
    @SerializedName("cvv_details")
    val cardCvvDetails: CardCvvDetails? = null,
    @SerializedName("card_id")
    val cardId: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("last_four_digits")
    val lastFourDigits: String? = null,
    @SerializedName("card_name")
    val cardName: String? = null,
) : Serializable
