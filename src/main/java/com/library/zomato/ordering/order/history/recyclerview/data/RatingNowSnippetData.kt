package com.library.zomato.ordering.order.history.recyclerview.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The "rate now" part of a past order's card: its button. */
class RatingNowSnippetData(
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
