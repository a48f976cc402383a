package com.library.zomato.ordering.dine.commons.snippets.popup

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dine-in pop-up from the server: its title, its subtitle and the button that closes it. */
class ZDinePopupData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
