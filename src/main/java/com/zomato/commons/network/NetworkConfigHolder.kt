package com.zomato.commons.network

import com.library.zomato.commonskit.RetrofitHelper

/** The base URL that a module's calls resolve against ("walletkit" …): the app's one API host setting. */
object NetworkConfigHolder {
    @JvmStatic
    fun getBaseUrl(clientName: String): String = RetrofitHelper.baseUrl()
}
