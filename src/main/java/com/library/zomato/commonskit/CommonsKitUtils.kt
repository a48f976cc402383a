package com.library.zomato.commonskit

import com.application.zomato.app.ZomatoApp

object CommonsKitUtils {
    /** The app's version name ("" when the package can't be read). */
    @JvmStatic
    fun getAppVersion(): String = ZomatoApp.instance.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
}
