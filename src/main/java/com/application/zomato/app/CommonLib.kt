package com.application.zomato.app

import android.content.pm.ApplicationInfo

/**
 * App-wide helpers.
 */
object CommonLib {

    /** True when the running build is debuggable. */
    @JvmStatic
    fun isDebugMode(): Boolean =
        (ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
