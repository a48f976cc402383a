package com.zomato.android.zcommons.legacyViews.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Sizing helpers of the older commons views. */
object ViewUtils {
    /** Gives [view] (none: nothing) a height of [height] px. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** Lets [activity]'s content draw under a clear status bar (its header reaches the top). */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** Gives [view] a [fillColor] background with [radius] px corners and a 1 px [strokeColor] border. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, fillColor: Int, strokeColor: Int, view: View) =
        AtomicViewUtils.setRoundedBackground(view, fillColor, radius, strokeColor)
}
