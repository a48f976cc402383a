package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The Zomato Pay cart page that the server answers: what the payment SDK needs for the cart. */
class ZomatoPayV3CartPageResponse(
    @SerializedName("payment_sdk_data")
    val paymentSdkData: PaymentSdkData? = null
) : Serializable {

    /** The payment SDK's part of the cart page: how its cart buttons show. */
    class PaymentSdkData(
        @SerializedName("cart_buttons_data")
        val cartButtonsData: CartButtonsData? = null
    ) : Serializable

    /** How the cart buttons show: [shouldHideLeftView] hides the button's left part (the payment method). */
    class CartButtonsData(
        @SerializedName("should_hide_left_view")
        val shouldHideLeftView: Boolean? = null
    ) : Serializable
}
