package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData

/** Finishes [activity] unless it is already finishing or destroyed. */
fun closeActivity(activity: Activity?) {
    if (activity == null || activity.isFinishing || activity.isDestroyed) return
    activity.finish()
}

/** The item at [index] of [list], or null when the list is null or too short. */
fun <T> getItemAt(index: Int, list: List<T>?): T? = ListUtils2.getItemAt(index, list)

/** Sets [view]'s start and end margins to [horizontal] and its top and bottom margins to [vertical]. */
fun updateMargins(horizontal: Int, vertical: Int, view: View?) {
    view?.setViewMargins(horizontal, vertical, horizontal, vertical)
}

/** The colour int of [colorData] in this context (null when it names none). */
fun Context.getColorValue(colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, colorData)

/** Gives the view a rounded background of [bgColor] with a [borderWidth] border of [borderColor]. */
fun View.setBackgroundWithCorner(radius: Float, borderColor: Int, borderWidth: Int, bgColor: Int) {
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(bgColor)
        setStroke(borderWidth, borderColor)
    }
}

/** Sets the view's layout width to [width] pixels. */
fun View.setLayoutWidth(width: Float) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width.toInt()
    layoutParams = params
}

/** The size of the dimension resource [dimenRes] in pixels, in [context]. */
fun dpToPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)
