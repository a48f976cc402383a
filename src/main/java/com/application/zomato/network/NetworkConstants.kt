package com.application.zomato.network

import android.os.Build
import com.application.zomato.app.ZomatoApp

/**
 * Constants of the app's network requests.
 */
object NetworkConstants {

    /** The app's user agent: its package and version, and the Android release it runs on. */
    @JvmStatic
    val userAgent: String
        get() {
            val app = ZomatoApp.instance
            val version = runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull() ?: "0"
            return "${app.packageName}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        }
}
