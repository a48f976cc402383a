package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.views.MiniCartConfig
import java.io.Serializable

/** How a menu checks out: [checkoutConfig] (its checkout type) and, when it has one, its [miniCartConfig]. */
class MenuConfig(
    @SerializedName("checkout_config") val checkoutConfig: CheckoutConfig? = null,
    @SerializedName("mini_cart_config") val miniCartConfig: MiniCartConfig? = null
) : Serializable

/** The menu's checkout: its [type] lays out the menu's bottom button. */
class CheckoutConfig(
    @SerializedName("type") val type: String? = null
) : Serializable
