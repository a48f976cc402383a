package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payments page's text button as the server sends it: its title, colour (hex) and icon-font code. */
class ButtonData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("click_action") val clickAction: ClickAction? = null,
) : Serializable {
    /** What the button's tap runs: the card tokenisation it asks for ([CardTokenisationData]). */
    class ClickAction(
        @SerializedName("card_tokenisation_data") val cardTokenisationData: CardTokenisationData? = null,
    ) : Serializable

    class CardTokenisationData(
        @SerializedName("track_id") val trackId: String? = null,
        @SerializedName("card_id") val cardId: String? = null,
    ) : Serializable
}
