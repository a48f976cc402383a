package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The popup shown while an order is placed, with a button that cancels it. */
class OrderPlacePopupData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("cancel_button_text")
    val cancelButtonText: TextData? = null
) : Serializable
