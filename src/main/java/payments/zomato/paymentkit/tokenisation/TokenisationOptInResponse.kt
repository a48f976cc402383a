package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a card tokenisation opt-in: its [status] ("success" when opted in) and a [message]. */
class TokenisationOptInResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
) : Serializable
