package com.zomato.crystal.util

import android.content.Context
import android.net.ConnectivityManager
import com.application.zomato.app.ZomatoApp
import com.zomato.commons.network.utils.NetworkUtils

/** The network state as the order-tracking screen reads it. */
object NetworkUtilsWrapper {
    /** Whether [context]'s device has a network that reaches the internet. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    /** Whether the device's default network is sending or receiving now. */
    @JvmStatic
    fun isActive(): Boolean =
        ZomatoApp.instance.getSystemService(ConnectivityManager::class.java)?.isDefaultNetworkActive == true
}
