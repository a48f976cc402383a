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
