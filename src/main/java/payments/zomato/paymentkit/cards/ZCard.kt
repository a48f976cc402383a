package payments.zomato.paymentkit.cards

import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.CardCvvDetails
import java.io.Serializable

/** A saved card, as the payments server sends it: its id, the line that describes it and its CVV details. */
class ZCard(
    @SerializedName("cvv_details")
    val cardCvvDetails: CardCvvDetails? = null,
    @SerializedName("card_id")
    val cardId: Long? = null,
    @SerializedName("description")
    val description: String? = null,
) : Serializable
