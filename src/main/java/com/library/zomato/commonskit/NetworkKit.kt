package com.library.zomato.commonskit

/** The ordering kit's network entry: its Retrofit services, to the API host of the setting. */
object NetworkKit {
    @JvmStatic
    fun <T> createService(service: Class<T>): T = RetrofitHelper.createService(service)
}
