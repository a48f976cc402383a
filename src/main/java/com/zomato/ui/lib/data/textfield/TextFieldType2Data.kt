package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text field snippet (type 2): its [placeholder], and the [text] the user typed (the field keeps it). */
class TextFieldType2Data(
    @SerializedName("placeholder") val placeholder: TextData? = null,
    @SerializedName("text") var text: TextData? = null
) : UniversalRvData, Serializable
