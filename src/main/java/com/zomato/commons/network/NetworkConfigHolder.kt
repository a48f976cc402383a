package com.zomato.commons.network

/** The base URL that a module's calls resolve against ("walletkit" …): the app's one API host setting. */
object NetworkConfigHolder {
    @JvmStatic
    fun getBaseUrl(clientName: String): String = com.library.zomato.commonskit.RetrofitHelper.baseUrl()
}
