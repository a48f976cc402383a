package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The pin at the map's centre; it lifts while the map moves. */
class LocationPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun onMoveStarted() {
        animate().translationY(-resources.displayMetrics.density * 16)
    }
}
