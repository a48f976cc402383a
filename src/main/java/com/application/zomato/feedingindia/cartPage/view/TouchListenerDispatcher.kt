package com.application.zomato.feedingindia.cartPage.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch listener whose [type] picks what it does: 1 (a payment failure shown over a cart) takes
 * every touch, so the page under it cannot be tapped while it shows.
 */
class TouchListenerDispatcher(val type: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (type) {
        1 -> true
        else -> false
    }
}
