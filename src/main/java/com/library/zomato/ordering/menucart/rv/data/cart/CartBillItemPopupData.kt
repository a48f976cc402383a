package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The popup that a bill row opens (e.g. the cancellation policy): its title and message. */
class CartBillItemPopupData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("message")
    val message: TextData? = null
) : Serializable
