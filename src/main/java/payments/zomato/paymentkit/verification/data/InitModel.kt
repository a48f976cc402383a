package payments.zomato.paymentkit.verification.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a payment verification page opens with: the payment's track id and the page's title. */
class InitModel(
    @SerializedName("track_id") val trackId: String? = null,
    @SerializedName("title") val title: String? = null,
) : Serializable
