package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the no-CVV payment flow shows for a saved card: its title and message, and the card. */
class NoCvvDetailsData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
) : Serializable
