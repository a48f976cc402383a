package com.zomato.ui.android.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/** The status bar of the app's screens. */
object StatusBarUtils {
    /** Dark icons on a light status bar, for pages with a light top. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = true
    }
}
