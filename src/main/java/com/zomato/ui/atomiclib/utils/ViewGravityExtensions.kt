package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** Places this view by [gravity] in its frame or linear parent (set once it has layout params). */
fun View.setLayoutGravity(gravity: Int) {
    when (val params = layoutParams) {
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is LinearLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    requestLayout()
}
