package com.zomato.crystal.v3.views

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher3
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The order-tracking map and what it shows over the map: its directions button and an offer's
 * overlay. [mapFragment] draws the map itself.
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears a tap on a marker's info window that has an action. */
    interface ZRiderInfoWindowClickListener {
        fun onActionClick(clickAction: ActionItemData)
    }

    /** The map's drawer, ready once its map is loaded. */
    interface MapFragment {
        fun isMapReady(): Boolean

        /** Where [latLng] shows on the screen, or null while the map cannot tell. */
        fun toScreenPoint(latLng: ZLatLng): Point?

        /** Removes the markers drawn on the map. */
        fun clearMarkers()

        /** Draws the map again from its latest data (markers and camera). */
        fun refreshMap()

        /** Moves the map to the user's own location. */
        fun onLocateClicked()
    }

    /** Where the marker at [marker] shows on the screen, or null while the map is not ready. */
    fun getPointForMarker(marker: ZLatLng): Point? =
        mapFragment?.takeIf { it.isMapReady() }?.toScreenPoint(marker)

    var mapFragment: MapFragment? = null

    /** Whether the map's top fades out while the map loads under the page's header. */
    var isLoadOpacityTop: Boolean = false
        set(value) {
            field = value
            foreground = if (value) {
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.WHITE, Color.TRANSPARENT)
                )
            } else null
        }

    /** The button that brings the map back to the order's route after the user moved it (hidden once tapped). */
    var recenterButton: View? = null

    /** The button that opens the directions to the order (null: none shown). */
    var directionsButton: View? = null
    /** Whether the map plays its own offer animation. */
    var isOfferAnimationEnabled = true
    var directionButton: View? = null

    /** The locate-me button, and who else hears its taps. */
    val locateButton: View = View(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        it.setOnClickListener(ClickDispatcher3(this, 25))
    }
    var externalClickListener: OnClickListener? = null
    private var offerOverlay: Runnable? = null
    private var offerRelease: Runnable? = null

    /** Hears taps on the offer pill, with the id of the offer it names. */
    interface OfferPillCallback {
        fun onOfferPillClicked(offerId: String?)
    }

    /** The pill over the map that names the order's offer (made with the first offer). */
    var offerPill: ZButton? = null

    /** Shows [button] as the offer pill for the offer [offerId]; a tap on it goes to [callback]. */
    fun setOfferPill(offerId: String?, callback: OfferPillCallback, button: ButtonData?) {
        val pill = offerPill ?: ZButton(context).also {
            offerPill = it
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        pill.setButtonData(button)
        pill.setOnClickListener { callback.onOfferPillClicked(offerId) }
    }

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** While locked, the map takes no touches (the page scrolls over it instead of moving it). */
    var isMapLocked = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = isMapLocked || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent?): Boolean = if (isMapLocked) false else super.onTouchEvent(event)

    /** Removes the map's markers (an offer is about to take their place). */
    fun clearMarkers() {
        mapFragment?.clearMarkers()
    }

    /**
     * Plays the map's offer animation: [onStart] runs at once, [onEnd] once the animation has
     * played ([OFFER_ANIMATION_MS]); with the map's own offer animation off, both run at once.
     */
    fun animateOffers(onStart: Runnable, onEnd: Runnable) {
        onStart.run()
        if (isOfferAnimationEnabled) postDelayed(onEnd, OFFER_ANIMATION_MS) else onEnd.run()
    }

    /** Holds the map still (no gestures) and draws it again around the order, for an offer to be shown over it. */
    fun focusMap() {
        isMapLocked = true
        mapFragment?.refreshMap()
    }

    /** With the map focused ([focusMap]): [onFocused] runs at once, [onCompleted] once the offer animation has played; the map then takes gestures again. */
    fun runWithMapFocus(onFocused: Runnable, onCompleted: Runnable) {
        animateOffers(onFocused, Runnable {
            isMapLocked = false
            onCompleted.run()
        })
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

    companion object {
        const val OFFER_ANIMATION_MS = 600L
    }
}

/** The order-tracking map view under the name the V3 screens use. */
typealias CrystalMapViewV3 = CrystalMapView
