package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card tokenisation alert box: its title and message.
 */
class AlertBoxDataResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Serializable
