package com.library.zomato.ordering.dine.checkoutCart.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch on its view, so that nothing behind the view (the cart under a failure panel) gets it. */
class BlockingTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
