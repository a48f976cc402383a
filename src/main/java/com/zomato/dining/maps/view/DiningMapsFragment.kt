package com.zomato.dining.maps.view

import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.image.ImageData

/** The dining map page. */
class DiningMapsFragment : Fragment() {

    /** The page's views over the map: the landing page (its card at the bottom), the header and the location and filter buttons. */
    var landingPageView: android.view.View? = null
    var headerView: android.view.View? = null
    var locationButton: android.view.View? = null
    var filterButton: android.view.View? = null

    /** The views at the page's left and right edges that slide out to the right once the map is shown. */
    var leftView: android.view.View? = null
    var rightView: android.view.View? = null

    /** How far (px) the buttons and header move away when the landing page shows, as last measured. */
    var landingPageOffset = 0f

    /** The marker of the place the page shows now (null while none is placed). */
    var currentMarker: com.google.android.gms.maps.model.Marker? = null

    /** Why the map's camera last started moving (a GoogleMap.OnCameraMoveStartedListener reason). */
    var cameraMoveReason = 0

    /** Runs the page's delayed steps on the main thread. */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Where the map's camera was when the page last loaded its places (null before the first load). */
    var mapState: com.google.android.gms.maps.model.CameraPosition? = null

    /** The user moved the map: the landing page card gets out of the way until the map rests. */
    fun onMapMovedByUser() {
        landingPageView?.visibility = android.view.View.GONE
    }

    /** A tap on an image of the map's cards runs the image's click action, if it has one. */
    fun onImageDataClicked(imageData: ImageData?) {
        val action = imageData?.clickAction ?: return
        context?.let { handleClickAction(it, action, null, null, null) }
    }
}
