package com.library.zomato.commonskit

/** Makes the kits' server services (Retrofit, against the app's API host). */
object ApiServiceFactory {
    @JvmStatic
    fun <T> create(service: Class<T>): T = RetrofitHelper.createService(service)
}
