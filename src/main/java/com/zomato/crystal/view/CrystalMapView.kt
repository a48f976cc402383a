package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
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

    /** The map's drawer: it brings the map back to the order's route. */
    interface MapFragment {
        fun recenter()
    }

    var mapFragment: MapFragment? = null

    /** Who else hears the taps on the map's recenter button. */
    var clickListener: OnClickListener? = null

    /** Shown over the map while it loads. */
    val loadingView: View = View(context).also { addView(it) }

    /** Hears the map's events: its map has loaded. */
    interface MapListener {
        fun onMapLoaded()
    }

    companion object
}
