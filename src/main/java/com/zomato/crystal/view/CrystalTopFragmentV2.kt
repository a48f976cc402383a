package com.zomato.crystal.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * The top (map) part of the order-tracking screen V2; here only what the tracking of its offers
 * reads: the height of the map's safe area, from its [viewModel].
 */
open class CrystalTopFragmentV2 : Fragment() {

    /** What the top part shows. */
    interface ViewModel {
        /** The height in pixels of the map area that no sheet or header covers. */
        fun getSafeAreaHeightLD(): LiveData<Int>

        /** The order's tab and restaurant, and its current state (tracked with the radar's impression). */
        val tabId: String?
        val resId: String?
        fun currentOrderState(): String?

        /** The size in pixels of the selected pin on the map, when one is selected. */
        fun selectedPinSizeLiveData(): LiveData<Int>?

        /** The order's map part (where the customer is, among others). */
        val crystalMapLiveData: LiveData<com.zomato.crystal.data.MapData>?

        /** A tap on the customer's pin, at [latitude], [longitude]. */
        fun onCustomerLocationClicked(latitude: String, longitude: String)

        /** The map is set up and drawn. */
        fun onMapInitialised()
    }

    var viewModel: ViewModel? = null

    /** The map, and the container over it where the radar of an offer pulses ([radarView]). */
    var mapView: com.zomato.crystal.v3.views.CrystalMapView? = null
    /** The strip above the map (shown while the page asks for it). */
    var topView: android.view.View? = null
    var radarContainer: android.widget.FrameLayout? = null
    var radarView: com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView? = null

    /** The map's last update from the page (its data and how to show it); the map draws again with it. */
    var lastMapUpdate: Triple<*, *, *>? = null

    /** The strip's snippet changed (its id, then its data): the strip shows while there is data. */
    fun updateSnippet(update: Pair<*, *>?) {
        topView?.visibility = if (update?.second != null) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun updateMap(update: Triple<*, *, *>) {
        lastMapUpdate = update
        mapView?.mapFragment?.refreshMap()
    }

    /** Whether the map was set up ([initMap]). */
    var isMapInitialised = false

    /** Sets up the map: it shows. */
    fun initMap() {
        mapView?.visibility = android.view.View.VISIBLE
    }

    /** The layer over the map that fades in after the map, [animationDuration] ms after its buttons; [handler] runs the later steps. */
    var overlayContainer: android.view.View? = null
    var animationDuration = 300L
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Runs the radar's pulses: the first after [radarStartDelay] ms, each lasting [radarPulseDuration] ms. */
    val radarHandler = android.os.Handler(android.os.Looper.getMainLooper())
    var radarStartDelay = 0L
    var radarPulseDuration = 1000L
}
