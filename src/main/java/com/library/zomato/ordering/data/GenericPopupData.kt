package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A popup the cart shows: its title and its buttons. */
class GenericPopupData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("buttons")
    val buttons: List<ButtonData>? = null
) : Serializable
