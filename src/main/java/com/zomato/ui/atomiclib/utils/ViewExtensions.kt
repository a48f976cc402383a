package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.ColorData

/** The screen's width in pixels. */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/** The width in pixels of the screen this context shows on. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** The colour that [colorData] names (see [AtomicViewUtils.getColorFromData]); null when none. */
fun Context.resolveColor(colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, colorData)

/** The colour that [colorData] names in [context]; null when none. */
@JvmName("resolveColorIn")
fun resolveColor(context: Context, colorData: ColorData?): Int? = context.resolveColor(colorData)

/** Places the view within its FrameLayout or LinearLayout parent by [gravity] (layout_gravity). */
fun View.setViewGravity(gravity: Int) {
    when (val params = layoutParams) {
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is LinearLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    requestLayout()
}
