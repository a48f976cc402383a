package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text field from the server: the most characters it takes. */
class TextFieldData(
    @SerializedName("max_text_length")
    var maxTextLength: Int? = null
) : Serializable, UniversalRvData
