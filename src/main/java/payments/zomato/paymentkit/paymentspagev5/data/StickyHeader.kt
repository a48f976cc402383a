package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The header that stays on top of the payment options while they scroll: an image, a title and a checkbox. */
class StickyHeader(
    @SerializedName("image_text_checkbox_3")
    val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
) : Serializable
