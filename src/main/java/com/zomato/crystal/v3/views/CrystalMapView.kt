package com.zomato.crystal.v3.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The order-tracking map and what it shows over the map: its directions button and an offer's
 * overlay. [mapFragment] draws the map itself.
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The map's drawer, ready once its map is loaded. */
    interface MapFragment {
        fun isMapReady(): Boolean

        /** Where [latLng] shows on the screen, or null while the map cannot tell. */
        fun toScreenPoint(latLng: com.zomato.commons.ZLatLng): android.graphics.Point?
    }

    /** Where the marker at [marker] shows on the screen, or null while the map is not ready. */
    fun getPointForMarker(marker: com.zomato.commons.ZLatLng): android.graphics.Point? =
        mapFragment?.takeIf { it.isMapReady() }?.toScreenPoint(marker)

    var mapFragment: MapFragment? = null
    /** Whether the map plays its own offer animation. */
    var isOfferAnimationEnabled = true
    var directionButton: View? = null
    private var offerOverlay: Runnable? = null
    private var offerRelease: Runnable? = null

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Drops the offer shown over the map without letting it go (a new one follows). */
    fun clearMapState() {
        offerOverlay = null
        offerRelease = null
    }

    /** Shows an offer over the map: [overlay] draws it, [onRelease] runs when the offer is let go. */
    fun showOfferOnMap(overlay: Runnable, onRelease: Runnable) {
        offerRelease?.run()
        offerOverlay = overlay
        offerRelease = onRelease
        overlay.run()
    }

    /** Brings the map back from an offer, then runs [onRestored]. */
    fun restoreMapState(onRestored: Runnable) {
        offerRelease?.run()
        offerOverlay = null
        offerRelease = null
        onRestored.run()
    }
}
