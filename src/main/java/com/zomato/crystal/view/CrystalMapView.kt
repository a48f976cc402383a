package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking page's map area; its buttons are tracked through the UI kit when tapped. */
class CrystalMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** What the map shows (the page's map data, as a pair from its view model); the map hides without it. */
    var mapData: Pair<*, *>? = null
        private set

    fun setMapData(data: Pair<*, *>?) {
        mapData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** Hears the map's events: its map has loaded. */
    interface MapListener {
        fun onMapLoaded()
    }

    companion object
}
