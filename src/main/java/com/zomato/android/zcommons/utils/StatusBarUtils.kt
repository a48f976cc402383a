package com.zomato.android.zcommons.utils

import android.app.Activity
import com.zomato.ui.android.utils.StatusBarUtils as UiStatusBarUtils

/** The status bar over a page with a collapsing header. */
object StatusBarUtils {
    /** Over the expanded header (an image or video): light icons. */
    @JvmStatic
    fun applyExpandedStatusBar(activity: Activity) = UiStatusBarUtils.applyDarkStatusBar(activity)

    /** Over the collapsed, light toolbar: dark icons. */
    @JvmStatic
    fun applyCollapsedStatusBar(activity: Activity) = UiStatusBarUtils.applyLightStatusBar(activity)
}
