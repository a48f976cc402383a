package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved card, as the payments server sends it. */
class ZCard(
    @SerializedName("cvv_details")
    val cardCvvDetails: CardCvvDetails? = null,
) : Serializable
