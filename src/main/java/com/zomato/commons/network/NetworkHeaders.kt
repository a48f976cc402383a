package com.zomato.commons.network

/**
 * The headers that the app sends with its API requests, as the network layer last set them; null
 * before it sets any.
 */
object NetworkHeaders {
    @JvmStatic
    @Volatile
    var headers: Map<String, String>? = null
}
