package com.zomato.gamification.handcricket.lobby

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch listener for views laid over a page (a progress or failure layer, the lobby's cover):
 * [type] names the layer; each consumes the touches, so the page below it cannot be used.
 */
class ConsumeTouchListener(val type: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
