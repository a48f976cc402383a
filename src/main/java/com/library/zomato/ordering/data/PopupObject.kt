package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A popup that asks to confirm a choice: its title, message and the texts of its two buttons. */
class PopupObject(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("positive_button_text")
    val positiveButtonText: String? = null,
    @SerializedName("negative_button_text")
    val negativeButtonText: String? = null,
) : Serializable
