package com.library.zomato.ordering.dine.suborderCart.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch on the failed-payment panel, so the cart under it cannot be used while it shows. */
class DineSuborderTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
