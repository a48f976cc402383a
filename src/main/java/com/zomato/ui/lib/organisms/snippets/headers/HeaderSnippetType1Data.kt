package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A header snippet with a button at its bottom, whose tap runs the button's action. */
class HeaderSnippetType1Data(
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : Serializable
