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
    val nextActionType: NextActionType? = null,
    /** The button on the right of the checkout button. */
    @SerializedName("right_button")
    val rightButtonData: RightButtonData? = null
) : Serializable {
    /** The checkout's right-hand button: disabled while the order can't be placed. */
    class RightButtonData(
        @SerializedName("is_disabled")
        val isDisabled: Boolean? = null
    ) : Serializable
}
