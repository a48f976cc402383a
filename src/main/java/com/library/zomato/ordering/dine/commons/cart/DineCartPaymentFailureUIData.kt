package com.library.zomato.ordering.dine.commons.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dining cart's failed-payment panel: its title, message, retry button and change-payment text. */
class DineCartPaymentFailureUIData(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("button_text")
    private val buttonText: String? = null,
    @SerializedName("try_again_text")
    private val tryAgainText: String? = null
) : Serializable {
    /** Tries the payment again (set by the cart that shows the panel). */
    @Transient
    var retryPaymentLambda: (() -> Unit)? = null

    /** Lets the user pick another way to pay (set by the cart that shows the panel). */
    @Transient
    var changePaymentMethodLambda: (() -> Unit)? = null

    fun getTitle(): String? = title
    fun getMessage(): String? = message
    fun getButtonText(): String? = buttonText
    fun getTryAgainText(): String? = tryAgainText
}
