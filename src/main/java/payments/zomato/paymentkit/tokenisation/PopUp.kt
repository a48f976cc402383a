package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pop-up that the card pages show as an alert: its title, message and two buttons. */
class PopUp(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("positive_button") val positiveButton: ButtonData? = null,
    @SerializedName("negative_button") val negativeButton: ButtonData? = null,
) : Serializable
