package com.library.zomato.ordering.smartmenu

import android.view.View

/** Draws the smart menu's AR view ([arView]): it shows while rendering and hides when stopped. */
class ArViewHelper(val arView: View?) {
    var isRendering = false
        private set

    fun startRendering() {
        isRendering = true
        arView?.visibility = View.VISIBLE
    }

    fun stopRendering() {
        isRendering = false
        arView?.visibility = View.GONE
    }
}
