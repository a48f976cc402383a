package com.zomato.ui.android.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** The status bar of the app's screens: dark icons over a light top, light ones over a dark top. */
object StatusBarUtils {
    /** Dark icons on a light status bar, for pages with a light top. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = true
    }

    /** The same as [setLightStatusBar]. */
    @JvmStatic
    fun applyLightStatusBar(activity: Activity) = setLightStatusBar(activity)

    /** Light icons on a dark status bar, for pages with a dark top. */
    @JvmStatic
    fun applyDarkStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = false
    }

    /** Picks the icons that read on the status bar's present colour. */
    @JvmStatic
    fun updateStatusBarIcons(activity: Activity) {
        val color = activity.window.statusBarColor
        val isDark = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 < 128
        if (isDark) applyDarkStatusBar(activity) else setLightStatusBar(activity)
    }
}
