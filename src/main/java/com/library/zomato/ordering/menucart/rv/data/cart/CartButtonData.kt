package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import java.io.Serializable

/** The cart's bottom button: its text and the step it goes to next ([nextActionType]: payment, login …). */
class CartButtonData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("next_action")
    val nextActionType: NextActionType? = null
) : Serializable
