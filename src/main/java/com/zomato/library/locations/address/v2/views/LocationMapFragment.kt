package com.zomato.library.locations.address.v2.views

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.snippets.locationsnippettype1.SnippetClickListener
import com.zomato.library.locations.databinding.FragmentLocationMapBinding
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The map part of the confirm-location screen (the map itself is left to the maps library): the
 * header info above it ([MapTopInfoUpdater]) and the pin, which bounces each time the camera is
 * sent to a new place while the overlays are hidden ([AnimationHideListener]). Its model is the
 * host [ConfirmLocationFragment]'s. In compact mode ([COMPACT_MODE]) a small header shows on top.
 */
class LocationMapFragment : Fragment(), View.OnTouchListener {

    lateinit var binding: FragmentLocationMapBinding
        private set

    /** The screen hosting the map, when it is a [Host]: its search presenter moves the map to the device's location. */
    var hostReference: WeakReference<Host>? = null

    interface Host {
        val searchPresenter: SearchPresenter?
    }

    interface SearchPresenter {
        fun updateLocation()

        /** The map's locate-me button was tapped. */
        fun onLocateMeClicked()

        /** The place the map points at was picked ([location]; null: none yet). */
        fun onLocationSelected(location: ZomatoLocation?)

        /** The map is moving ([moving]) or has stopped. */
        fun setMapMoving(moving: Boolean)

        /** Enables or disables the screen's action (the place can be picked only once the pin settles). */
        fun setActionEnabled(enabled: Boolean)

        /** Shows [title] as the pin's place while it is found. */
        fun showPinLocationTitle(title: String)
    }

    /** The screen hosting the map, when it is a [MapInteractionListener]: its search callback is told of the map's moves. */
    var listenerReference: WeakReference<MapInteractionListener>? = null

    interface MapInteractionListener {
        fun getSearchCallback(): SearchCallback?
    }

    interface SearchCallback {
        /** The map moved ([moved]) under the pin. */
        fun onMapMoved(moved: Boolean)
    }

    /** Whether camera moves are ignored, whether they are told to the search, and whether the picked place's address stays while the map moves. */
    var ignoreCameraMove = false
    var notifyCameraMove = true
    var keepSelectedLocation = false

    /** The place under the pin, which the select (footer) button hands to the host's presenter. */
    var pendingLocation: ZomatoLocation? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val host = parentFragment as? Host ?: context as? Host
        hostReference = host?.let { WeakReference(it) }
        callbackReference = (parentFragment as? Callback ?: context as? Callback)?.let { WeakReference(it) }
        listenerReference = (parentFragment as? MapInteractionListener ?: context as? MapInteractionListener)?.let { WeakReference(it) }
    }

    /** The screen hosting the map, when it is a [Callback]: its search hears that the map moves. */
    var callbackReference: WeakReference<*>? = null

    interface Callback {
        fun getSearchInteraction(): SearchInteraction?
    }

    interface SearchInteraction {
        fun setMapMoving(isMoving: Boolean)
    }

    /** Run the map's pending callbacks and its delayed steps; a camera move cancels both. */
    val callbackHandler = Handler(Looper.getMainLooper())
    val delayedHandler = Handler(Looper.getMainLooper())

    val isCompactMode: Boolean get() = arguments?.getBoolean(COMPACT_MODE) == true

    /** The map, once the maps library has handed it over. */
    lateinit var map: GoogleMap

    /** Whether the map has had bounds to show, whether the next bounds are fitted, and whether a fit is moving the camera. */
    var hasBounds = false
    var shouldFitBounds = false
    var isFittingBounds = false

    /** When the camera stops, a fit has ended and the overlays show again. */
    val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        isFittingBounds = false
        resetOverlays(this)
    }

    /** A move that the user starts by a gesture hides the overlays until the camera stops. */
    fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            binding.pinInfoView.visibility = View.GONE
            binding.bottomOverlay.visibility = View.GONE
        }
    }

    /** While the camera moves, the pin's info (of the old place) stays hidden. */
    fun onCameraMove() {
        binding.pinInfoView.visibility = View.GONE
    }

    /** Whether the page shows a button under the map ([FOOTER_BUTTON_ENABLED]); [footerButtonData] is that button. */
    val isFooterButtonEnabled: Boolean get() = arguments?.getBoolean(FOOTER_BUTTON_ENABLED) == true
    var footerButtonData: ButtonData? = null

    /** Shows [footerButtonData] under the map, above its separator. */
    fun showFooterButton() {
        binding.footerButton.setButtonData(footerButtonData)
        binding.footerButton.visibility = View.VISIBLE
        binding.footerSeparator.visibility = View.VISIBLE
    }

    /** The places drawn on the map (their markers and labels) and their data. */
    val markerHolders = ArrayList<MarkerHolder>()
    val markersData = ArrayList<POIData>()

    /** The places of the map's data: their markers, their labels, the places to draw and the paths between points. */
    val poiMarkers = ArrayList<Marker>()
    val poiViews = ArrayList<PoiMarkerView>()
    val tempPoiList = ArrayList<PoiData>()
    val aerialPathList = ArrayList<MapData.AerialPath>()

    /** The labels laid over the map, each next to its marker. */
    val containerData: List<PoiMarkerView> get() = poiViews

    /** Places each label of [views] next to its marker, on the sides its orientations name. */
    fun refreshContainer(views: List<PoiMarkerView>) {
        if (!isMapLoaded) return
        val projection = map.projection
        for (poiView in views) {
            val point = projection.toScreenLocation(poiView.marker.position)
            val label = poiView.view
            label.translationX = (if (poiView.horizontalOrientation == POIOrientation.LEFT) point.x - label.width else point.x).toFloat()
            label.translationY = (if (poiView.verticalOrientation == POIOrientation.TOP) point.y - label.height else point.y).toFloat()
        }
    }

    /** A place of the map's data: its point and its tag. */
    class PoiData(val latLng: ZLatLng, val tag: MapData.Tag?)

    /** A place drawn on the map: its [marker], its label [view], the sides the label sits on and its [poiData]. */
    class PoiMarkerView(
        val marker: Marker,
        val view: View,
        val horizontalOrientation: POIOrientation,
        val verticalOrientation: POIOrientation,
        val poiData: PoiData
    )

    /** The map's state shared with its page: the name of the place selected on it. */
    class ViewModel : androidx.lifecycle.ViewModel() {
        val selectedPoiName = MutableLiveData<String?>()

        /** The name of the place under the camera's target (its label is hidden meanwhile). */
        val poiTitle = MutableLiveData<String?>()

        /** The device's location once it is found (cleared once the map has used it). */
        val locationLiveData = MutableLiveData<ZLatLng?>()

        /** The device's location while the map has yet to go there. */
        val currentLocation = MutableLiveData<ZLatLng?>()

        /** The place picked on the map (cleared when the map moves). */
        val selectedMarker = MutableLiveData<MarkerHolder?>()

        /** The address of the place under the pin (null: cleared while the map moves). */
        val addressLiveData = MutableLiveData<Any?>()
    }

    /** Moves and animates the map's camera; [zoomLevel] is the zoom it goes to. */
    var zoomLevel = DEFAULT_ZOOM
    val handler = Handler(Looper.getMainLooper())

    /** Whether the pin rests on a place (false while the map moves). */
    var isPinSettled = false

    /**
     * Whether the next camera idle is the map's first (its starting place), whether the pin has
     * bounced in and is to bounce in then, and whether it bounces now.
     */
    var isFirstCameraIdle = true
    var hasPinAnimated = false
    var shouldAnimatePin = true
    var isPinAnimating = false

    /** Whether the user has moved the map off its starting place. */
    var hasLocationChanged = false

    fun setLocationChanged(changed: Boolean) {
        hasLocationChanged = changed
    }

    /** Whether the address and the action under the map hide while it moves (not in compact mode, where they are small). */
    val hideExtrasWhileMoving: Boolean get() = !isCompactMode

    /** Whether the map shows the device's current location (the user asked for it). */
    var isCurrentLocationSelected = false

    fun moveCamera(latLng: ZLatLng) {
        if (isMapLoaded) map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoomLevel))
    }

    fun animateCamera(latLng: ZLatLng) {
        if (isMapLoaded) map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoomLevel))
    }

    /** The map's loader for the device's location, and the current-location button's. */
    fun hideLocationLoader() = setLoadingState(false)

    fun setLocationButtonLoading(isLoading: Boolean) {
        binding.currentLocationView.isEnabled = !isLoading
        setLoadingState(isLoading)
    }

    /** Looks up the address at the map's centre. */
    fun fetchAddress() {
        if (isMapLoaded) map.cameraPosition.target.let { fetchAddress(ZLatLng(it.latitude, it.longitude)) }
    }

    /** The device's location could not be found: the map says so. */
    fun onLocationNotFound() {
        isLocationFetched = false
        binding.errorLayout.visibility = View.VISIBLE
    }

    /** Whether the device's location has been found, and how the map is used ([MODE_DEFAULT]: the pin picks the place). */
    var isLocationFetched = false
    var mapMode = MODE_DEFAULT

    /** Shows the map's progress while a location or address loads. */
    fun setLoadingState(isLoading: Boolean) {
        binding.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Looks up the address at [manualLatLng]: the confirm page's camera moves there, which reads the address of the pin. */
    fun fetchAddress(manualLatLng: ZLatLng) {
        (parentFragment as? ConfirmLocationFragment)?.viewModel?.moveCamera(manualLatLng)
    }

    val viewmodel: ViewModel by lazy { ViewModelProvider(this).get(ViewModel::class.java) }

    /** A tap on a place's label pans the camera to its marker. */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val holder = markerHolders.firstOrNull { it.targetView === v } ?: return false
        if (isMapLoaded) map.animateCamera(CameraUpdateFactory.newLatLng(holder.marker.position))
        return true
    }

    /** The place other screens last published for the map, kept until the map can go there. */
    var publishedLatLng: ZLatLng? = null

    /** Whether the maps library has handed the map over, so it can be moved. */
    val isMapLoaded: Boolean get() = ::map.isInitialized

    /** Sends the map to [latLng] (the pin bounces there). */
    fun moveMapTo(latLng: ZLatLng) {
        (requireParentFragment() as ConfirmLocationFragment).viewModel.moveCamera(latLng)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationMapBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resetOverlays(this)
        binding.footerButton.setOnClickListener(SnippetClickListener(this, 1))
        val viewModel = (requireParentFragment() as ConfirmLocationFragment).viewModel
        val topInfo = MapTopInfoUpdater(this)
        viewModel.headerInfo.observe(viewLifecycleOwner) { topInfo(it) }
        viewModel.targetLatLng.observe(viewLifecycleOwner) {
            viewModel.pinAnimator?.cancel()
            val lift = -binding.mapPin.resources.displayMetrics.density * 16
            viewModel.pinAnimator = ObjectAnimator.ofFloat(binding.mapPin, View.TRANSLATION_Y, 0f, lift, 0f).apply {
                addListener(AnimationHideListener(this@LocationMapFragment))
                start()
            }
        }
    }

    /** Which side of its point a place's label sits on. */
    enum class POIOrientation { LEFT, RIGHT, TOP, BOTTOM }

    /** Where a place on the map is: its [coordinates]. */
    class POIPosition(val coordinates: ZLatLng? = null) : Serializable

    /**
     * A place shown on the map: its [marker], the [targetView] that takes its taps, the sides its
     * label sits on, and its [position] (a tap pans the camera there).
     */
    class MarkerHolder(
        val marker: Marker,
        val targetView: View,
        val horizontalOrientation: POIOrientation,
        val verticalOrientation: POIOrientation,
        val position: POIPosition?
    )

    /** How the device's location is snapped on this map (its accuracy and how long it holds), as last applied. */
    var snappingConfig: ZomatoLocation.SnappingConfig? = null

    companion object {
        @JvmStatic
        fun applySnappingConfig(fragment: LocationMapFragment, config: ZomatoLocation.SnappingConfig?) {
            fragment.snappingConfig = config
        }

        const val MODE_DEFAULT = 0
        const val DEFAULT_ZOOM = 16f
        const val CURRENT_LOCATION_ZOOM = 18f
        const val COMPACT_MODE = "compact_mode"
        const val FOOTER_BUTTON_ENABLED = "footer_button_enabled"

        /** Shows the overlays again: the pin info and the bottom overlay, and the compact header in compact mode. */
        @JvmStatic
        fun resetOverlays(fragment: LocationMapFragment) {
            val compact = if (fragment.isCompactMode) View.VISIBLE else View.GONE
            with(fragment.binding) {
                compactHeader.visibility = compact
                compactHeaderDivider.visibility = compact
                pinInfoView.visibility = View.VISIBLE
                bottomOverlay.visibility = View.VISIBLE
            }
        }
    }
}
