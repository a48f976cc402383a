package com.zomato.android.zcommons.utils

import com.library.zomato.commonskit.RetrofitHelper

/** The API host's base url (ends in "/"). */
object BaseUrlProvider {
    /** The base url; [type] names another host's, and the app has one host. */
    @JvmStatic
    fun getBaseUrl(type: String?): String = RetrofitHelper.baseUrl()
}
