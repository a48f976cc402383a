package com.zomato.crystal.view

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.v3.views.CrystalMapView
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView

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
        val crystalMapLiveData: LiveData<MapData>?

        /** A tap on the customer's pin, at [latitude], [longitude]. */
        fun onCustomerLocationClicked(latitude: String, longitude: String)

        /** The map is set up and drawn. */
        fun onMapInitialised()

        /** The height in pixels of an offer card (set once a card is measured). */
        fun getOfferHeight(): LiveData<Int>?

        /** The offer cards were added over the map. */
        fun onOffersShown()

        /** The offer pill naming the offer [offerId] was tapped. */
        fun onOfferPillClicked(offerId: String?)
    }

    var viewModel: ViewModel? = null

    /** The map, and the container over it where the radar of an offer pulses ([radarView]). */
    var mapView: CrystalMapView? = null
    /** The strip above the map (shown while the page asks for it). */
    var topView: View? = null
    var radarContainer: FrameLayout? = null
    var radarView: CrystalRadarView? = null

    /** The map's last update from the page (its data and how to show it); the map draws again with it. */
    var lastMapUpdate: Triple<*, *, *>? = null

    /** The strip's snippet changed (its id, then its data): the strip shows while there is data. */
    fun updateSnippet(update: Pair<*, *>?) {
        topView?.visibility = if (update?.second != null) View.VISIBLE else View.GONE
    }

    /** The top data [pair]: how far down the page's toolbar (its second, a View) reaches (its first, px); the map keeps clear of it. */
    fun setData(pair: Pair<*, *>?) {
        val top = pair?.first as? Int ?: return
        if (pair.second !is View) return
        mapView?.setPadding(0, top, 0, 0)
    }

    fun updateMap(update: Triple<*, *, *>) {
        lastMapUpdate = update
        mapView?.mapFragment?.refreshMap()
    }

    /** Whether the map was set up ([initMap]). */
    var isMapInitialised = false

    /** Fits the map to the height of its safe area (the page's latest value). */
    fun updateTopLayout() {
        val height = viewModel?.getSafeAreaHeightLD()?.value ?: return
        mapView?.let { map -> map.layoutParams = map.layoutParams?.also { it.height = height } }
    }

    /** Sets up the map: it shows. */
    fun initMap() {
        mapView?.visibility = View.VISIBLE
    }

    /** The layer over the map that fades in after the map, [animationDuration] ms after its buttons; [handler] runs the later steps. */
    var overlayContainer: View? = null
    var animationDuration = 300L
    val handler = Handler(Looper.getMainLooper())

    /** Runs the radar's pulses: the first after [radarStartDelay] ms, each lasting [radarPulseDuration] ms. */
    val radarHandler = Handler(Looper.getMainLooper())
    var radarStartDelay = 0L
    var radarPulseDuration = 1000L

    /** The brand's logo over the map, which scales in each time the page asks, unless [skipNextAnimation] skips it once. */
    var logoView: View? = null
    var skipNextAnimation = false

    /** The offer cards shown over the map (null before the first offers). */
    var offerViews: ArrayList<View>? = null

    /** Whether the offers were shown over the map (they are shown once). */
    var isOffersShown = false

    /** Clears the map for the offers: the cards and radar of earlier offers go. */
    fun prepareForOffers() {
        offerViews?.forEach { mapView?.removeView(it) }
        offerViews = null
        radarView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        radarView = null
    }

    /** The layer behind the offer cards. */
    val overlayView: View? get() = overlayContainer

    companion object {
        /**
         * Adds a card showing [data] over the map, ([dx], [dy]) from [point]; its button shimmers at
         * most [shimmerMaxCount] times (the card's own count when absent).
         */
        @JvmStatic
        fun addOfferView(
            fragment: CrystalTopFragmentV2,
            data: CrystalOfferSnippetData?,
            shimmerMaxCount: Int?,
            point: Point,
            dx: Float,
            dy: Float
        ) {
            val map = fragment.mapView ?: return
            val view = CrystalOfferSnippetView(map.context)
            view.setData(data)
            shimmerMaxCount?.let { view.buttonShimmerMaxPlayCount = it }
            view.x = point.x + dx
            view.y = point.y + dy
            map.addView(view)
            (fragment.offerViews ?: ArrayList<View>().also { fragment.offerViews = it }).add(view)
        }

        /** The offer cards are in place: the radar pulses at [point], after its start delay. */
        @JvmStatic
        fun onOfferViewsAdded(fragment: CrystalTopFragmentV2, point: Point) {
            fragment.radarHandler.postDelayed({
                fragment.radarView?.let {
                    it.x = point.x - it.width / 2f
                    it.y = point.y - it.height / 2f
                    it.startPulse(fragment.radarPulseDuration)
                }
            }, fragment.radarStartDelay)
        }
    }
}
