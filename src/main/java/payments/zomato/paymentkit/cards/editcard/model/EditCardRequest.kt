package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the rename screen is opened with: the saved card's id, its last four digits and its current name. */
data class EditCardRequest(
    @SerializedName("card_id") val cardId: Long?,
    @SerializedName("last_four_digits") val lastFourDigits: String?,
    @SerializedName("card_name") val cardName: String?
) : Serializable
