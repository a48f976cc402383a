package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View

object UiLibUtils {
    /**
     * [view]'s height: its laid-out height, else the height it measures to at the screen's width,
     * else [defaultHeight].
     */
    @JvmStatic
    fun getViewHeight(context: Context, view: View, defaultHeight: Int): Int {
        if (view.height > 0) return view.height
        val width = context.resources.displayMetrics.widthPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight.takeIf { it > 0 } ?: defaultHeight
    }
}
