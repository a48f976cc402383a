package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A popup that the server asks the cart to show: its title and message. */
class CustomCartPopupData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("message")
    val message: TextData? = null
) : Serializable
