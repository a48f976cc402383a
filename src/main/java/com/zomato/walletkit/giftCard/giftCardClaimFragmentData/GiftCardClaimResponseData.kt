package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

/**
 * The server's answer to a gift card claim; as an action's data it opens the balance page. As the
 * claim page's data it fills the page: its header and title, image, info line, the code and pin
 * fields, the claim button, the text under it and a blocker to act on.
 */
open class GiftCardClaimResponseData(
    @SerializedName("header_title") val headerTitle: TextData? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("info") val infoViewData: TextData? = null,
    @SerializedName("text_field") val textField: FieldData? = null,
    @SerializedName("pin_field") val pinField: FieldData? = null,
    @SerializedName("blocker") val blockerData: BlockerData? = null,
    @SerializedName("expanded_button") val expandedButton: ButtonData? = null,
    @SerializedName("expanded_title") val expandedTitle: TextData? = null,
    @SerializedName("bottom_text") val bottomText: TextData? = null
) : Serializable {
    /** A code field row: its [format] ('X' a character's field, '-' a separator), prefilled [text] and [title]. */
    class FieldData(
        @SerializedName("format") val format: String? = null,
        @SerializedName("text") val text: TextData? = null,
        @SerializedName("title") val title: TextData? = null
    ) : Serializable
}
