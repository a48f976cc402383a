package com.zomato.arkit.helpers

import com.application.zomato.app.ZomatoApp

/** Whether the device can show AR: it needs Google's AR services (ARCore) installed. */
object ArSupportHelper {
    private const val AR_CORE_PACKAGE = "com.google.ar.core"

    /** "supported" when ARCore is installed, else "unsupported" (sent to the API as a header). */
    @JvmStatic
    fun getSupportStatus(): String = try {
        ZomatoApp.instance.packageManager.getPackageInfo(AR_CORE_PACKAGE, 0)
        "supported"
    } catch (e: Exception) {
        "unsupported"
    }
}
