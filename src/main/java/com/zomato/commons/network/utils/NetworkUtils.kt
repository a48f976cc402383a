package com.zomato.commons.network.utils

import android.content.Context
import com.application.zomato.app.ZomatoApp
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** True when the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The same, for the app's own context (for callers that hold none). */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ZomatoApp.instance)
}
