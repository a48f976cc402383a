package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The dialog telling that the chosen payment method cannot pay for this cart: its title and message. */
class CartPaymentMethodNotApplicableDialogData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("message")
    val message: TextData? = null
) : Serializable
