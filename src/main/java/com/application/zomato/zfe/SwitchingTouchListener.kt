package com.application.zomato.zfe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch listener whose [type] picks what it does with a view's touches. 2: the view is a layer over
 * a page (a payment failure banner): it takes the touches, so the page under it gets none.
 */
class SwitchingTouchListener(val type: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = when (type) {
        2 -> true
        else -> false
    }
}
