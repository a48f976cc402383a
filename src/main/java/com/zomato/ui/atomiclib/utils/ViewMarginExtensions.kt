package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup

/** Sets the given margins of the view; a margin left null keeps its current value. */
fun View.setViewMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

/** Sets the given margins of the view; a margin left null keeps its current value. */
fun View.setMargins(marginLeft: Int? = null, marginTop: Int? = null, marginRight: Int? = null, marginBottom: Int? = null) =
    setViewMargins(marginLeft, marginTop, marginRight, marginBottom)

/** Sets the margins named by dimension resources; a side left null keeps its margin. */
fun View.setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginDimens(start, top, end, bottom)

/** Sets the padding named by dimension resources; a side left null keeps its padding. */
fun View.setPaddingRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setPaddingDimens(start, top, end, bottom)

/** The y of the view's bottom edge on the screen, in pixels. */
fun View.getBottomOnScreen(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1] + height
}

/** Runs [block] after the view's next layout (at once when it is laid out already). */
fun View.runAfterLayout(block: () -> Unit) = runOnLayout(block)

/** [dp] density-independent pixels in whole pixels. */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()
