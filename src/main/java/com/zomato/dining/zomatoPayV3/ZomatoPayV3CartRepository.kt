package com.zomato.dining.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse

/**
 * Holds the Zomato Pay cart page: the cart's load (ZomatoPayV3Api.getRestaurantCart) stores each
 * page that it receives with [updateCartPageResponse]; null until one has loaded.
 */
class ZomatoPayV3CartRepository {
    private var cartPageResponse: ZomatoPayV3CartPageResponse? = null

    fun getCartPageResponse(): ZomatoPayV3CartPageResponse? = cartPageResponse

    fun updateCartPageResponse(response: ZomatoPayV3CartPageResponse?) {
        cartPageResponse = response
    }
}
