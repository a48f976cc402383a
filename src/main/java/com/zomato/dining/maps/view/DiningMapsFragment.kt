package com.zomato.dining.maps.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.dining.maps.viewmodel.DiningMapsViewModel
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The dining map page. */
class DiningMapsFragment : Fragment() {

    /** The page's views over the map: the landing page (its card at the bottom), the header and the location and filter buttons. */
    var landingPageView: View? = null
    var headerView: View? = null
    var locationButton: View? = null
    var filterButton: View? = null

    /** The views at the page's left and right edges that slide out to the right once the map is shown. */
    var leftView: View? = null
    var rightView: View? = null

    /** How far (px) the buttons and header move away when the landing page shows, as last measured. */
    var landingPageOffset = 0f

    /** The marker of the place the page shows now (null while none is placed). */
    var currentMarker: Marker? = null

    /** Why the map's camera last started moving (a GoogleMap.OnCameraMoveStartedListener reason). */
    var cameraMoveReason = 0

    /** Runs the page's delayed steps on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    /** Where the map's camera was when the page last loaded its places (null before the first load). */
    var mapState: CameraPosition? = null

    /** What the page was opened with: the deep link's query ([InitModel.map]: "lat", "lon", "zoom"). */
    var initModel: InitModel? = null

    /** The map (null until it is ready) and the page's data. */
    var googleMap: GoogleMap? = null
    var viewModel: DiningMapsViewModel? = null

    /** Whether the map's next rest places the camera where the page was opened at. */
    var shouldSetInitialCamera = true

    /** What the map's next rest does: 1 loads the places there (then 3: nothing more). */
    var cameraIdleAction = 0

    class InitModel(val map: Map<String, String>?) : Serializable

    /** Moves the map's camera to [latLng] at [zoom] ([animate]d); with [fetchOnIdle] the places are loaded once it rests. */
    fun moveCamera(latLng: LatLng, zoom: Float, animate: Boolean = true, fetchOnIdle: Boolean = false) {
        val map = googleMap ?: return
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
        if (fetchOnIdle) cameraIdleAction = 1
    }

    /** The zoom to where the page was opened at ended (or was cut short): the places where the map rests are loaded, as the first load. */
    class ZoomAnimationCallback(private val fragment: DiningMapsFragment) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            fragment.viewModel?.fetchMapData(isInitialLoad = true)
        }

        override fun onCancel() = onFinish()
    }

    /** The user moved the map: the landing page card gets out of the way until the map rests. */
    fun onMapMovedByUser() {
        landingPageView?.visibility = View.GONE
    }

    /** A tap on an image of the map's cards runs the image's click action, if it has one. */
    fun onImageDataClicked(imageData: ImageData?) {
        val action = imageData?.clickAction ?: return
        context?.let { handleClickAction(it, action, null, null, null) }
    }
}
