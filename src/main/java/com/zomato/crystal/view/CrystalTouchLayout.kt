package com.zomato.crystal.view

import android.view.MotionEvent

/** The crystal page's touch-aware layout; the app names only its listener. */
class CrystalTouchLayout private constructor() {
    /** Told of each touch event on the layout. */
    fun interface OnTouchEventListener {
        fun onTouch(event: MotionEvent?)
    }
}
