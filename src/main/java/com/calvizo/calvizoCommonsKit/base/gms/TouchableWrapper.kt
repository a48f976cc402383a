package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/** The layer over a map that tells its [onTouchListener] of each touch before the map gets it. */
class TouchableWrapper(context: Context) : FrameLayout(context) {
    var onTouchListener: OnTouchListener? = null

    interface OnTouchListener {
        fun onTouchEvent(event: MotionEvent?)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        onTouchListener?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
