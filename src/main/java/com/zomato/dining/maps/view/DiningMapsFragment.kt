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

    /** How far (px) the buttons and header move away when the landing page shows, as last measured. */
    var landingPageOffset = 0f

    /** The marker of the place the page shows now (null while none is placed). */
    var currentMarker: com.google.android.gms.maps.model.Marker? = null

    /** A tap on an image of the map's cards runs the image's click action, if it has one. */
    fun onImageDataClicked(imageData: ImageData?) {
        val action = imageData?.clickAction ?: return
        context?.let { handleClickAction(it, action, null, null, null) }
    }
}
