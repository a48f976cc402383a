package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A form's checkbox field from the server; [id] keys its value in the form. */
class CheckBoxModel(
    @SerializedName("id")
    val id: String = ""
) : Serializable
