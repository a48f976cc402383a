package com.zomato.commons.network.retrofit

import com.library.zomato.commonskit.ApiServiceProvider

/**
 * Makes the Retrofit service of a module's API. [clientName] names the module that asks
 * ("Zomato", "walletkit" …); every module talks to the app's one API host, so the service is built
 * by [com.library.zomato.commonskit.ApiServiceProvider] (its answers' click actions read with their
 * typed data) with the base-URL setting.
 */
object RetrofitHelper {

    @JvmStatic
    fun <T> createService(service: Class<T>, clientName: String): T =
        ApiServiceProvider.createService(service)
}
