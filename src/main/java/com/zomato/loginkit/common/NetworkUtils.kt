package com.zomato.loginkit.common

import android.os.Build
import java.util.Locale

/** Query parameters that tell the server which app and device build a sign-in call comes from. */
object NetworkUtils {
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> = hashMapOf(
        "android_version" to Build.VERSION.SDK_INT.toString(),
        "device_model" to (Build.MODEL ?: ""),
        "lang" to Locale.getDefault().language
    )
}
