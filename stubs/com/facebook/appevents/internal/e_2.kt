// Stands for the Facebook SDK's app-event utility (com.facebook.appevents.internal, shortened e_2): c() tells whether
// the app runs on an emulator.
package com.facebook.appevents.internal

import android.os.Build

object e_2 {
    @JvmStatic
    fun c(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
        Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") ||
        Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT == "google_sdk" || Build.PRODUCT.contains("robolectric")
}
