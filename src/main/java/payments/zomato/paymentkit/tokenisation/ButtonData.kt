package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payments page's text button as the server sends it: its title, colour (hex) and icon-font code. */
class ButtonData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("icon") val icon: String? = null,
) : Serializable
