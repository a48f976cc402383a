package com.library.zomato.commonskit

/** The commons kit's settings: the server's base url (from [RetrofitHelper]). */
object CommonsKitConfig {
    @JvmStatic
    fun getBaseUrl(): String = RetrofitHelper.baseUrl()
}
