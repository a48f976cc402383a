package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The full-page card tokenisation opt-in: its title and message.
 */
class FullPageOptInData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    /** Its opt-in button, whose action names the card to tokenise. */
    @SerializedName("bottom_button_1")
    val bottomButton1: ButtonData = ButtonData()
) : Serializable
