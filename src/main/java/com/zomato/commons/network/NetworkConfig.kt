package com.zomato.commons.network

import android.content.Context

/** Network settings shared by the app's modules; [appContext] is set when the app starts. */
object NetworkConfig {
    @JvmStatic
    var appContext: Context? = null
}
