package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A form's field as the server sends it: its [id] (the key it is posted under) and its current [text]. */
class FormFieldData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    var text: String? = null
) : Serializable
