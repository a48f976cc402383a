package com.zomato.crystal.view

import android.view.View

/** Height helpers of the crystal's sheets. */
object HeightUtils {
    /** Caps [view] at [maxHeight] px: a view whose content is taller gets that height. */
    @JvmStatic
    fun setMaxHeight(view: View, maxHeight: Int) {
        val params = view.layoutParams ?: return
        val width = if (view.width > 0) View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY) else View.MeasureSpec.UNSPECIFIED
        view.measure(width, View.MeasureSpec.UNSPECIFIED)
        if (view.measuredHeight > maxHeight) {
            params.height = maxHeight
            view.layoutParams = params
        }
    }
}
