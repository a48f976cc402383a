package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Opens the special instructions sheet: its header, the field's placeholder, the text under it, the longest text it takes and the params posted back. */
class OpenSpecialInstructionsSheetData(
    @SerializedName("header")
    val headerData: TextData? = null,
    @SerializedName("placeholder")
    val placeholderTextData: TextData? = null,
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,
    @SerializedName("max_text_length")
    val maxTextLength: Int? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : Serializable
