package com.zomato.crystal.view

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.util.Quadrants
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The order tracking page's map: the rider's info window ([riderInfoWindowData]) and the other
 * markers ([markers]); a tap on a window runs its click action through [mapInteractionListener].
 * [mapListener] (none: not told) hears that its map has loaded.
 */
class CrystalMapFragment : Fragment() {
    /** What a marker's info window runs when tapped (no action: the window just hides), its [title], and whether it shows. */
    class InfoWindowData(val clickAction: ActionItemData? = null, val title: TextData? = null) : Serializable {
        var visible = true
    }

    /** A marker on the map: its id (its marker's title carries it) and its info window. */
    class MarkerData(private val id: String?, val infoWindowData: InfoWindowData? = null) {
        fun getId() = id
    }

    interface MapInteractionListener {
        fun onActionClicked(clickAction: ActionItemData)
    }

    var riderInfoWindowData: InfoWindowData? = null
    var markers: List<MarkerData>? = null
    var mapInteractionListener: MapInteractionListener? = null
    var mapListener: CrystalMapView.MapListener? = null

    /** The map, once the maps library has handed it over. */
    lateinit var googleMap: GoogleMap

    /** An info window's data and the screen quadrant of its marker, which picks the side the window opens to. */
    class InfoWindowDataHolder(val infoWindowData: InfoWindowData) {
        private var quadrant = Quadrants.First
        fun getQuadrant() = quadrant
        fun setQuadrant(quadrant: Quadrants) {
            this.quadrant = quadrant
        }
    }

    /** The info window shown (none: no window) and the marker it belongs to. */
    var infoWindowDataHolder: InfoWindowDataHolder? = null
    var markerWithInfoWindow: Marker? = null

    /** The toolbar's and a marker's height in pixels, and where the marker's anchor sits on it (0 top, 1 bottom). */
    var toolbarHeight = 0
    var markerHeight = 0
    var markerAnchorRatioY = 1f

    /** Shows [markerWithInfoWindow]'s info window, opening from its quadrant toward the middle of the screen. */
    fun markInfoWindowOnCamera() {
        val marker = markerWithInfoWindow ?: return
        val quadrant = infoWindowDataHolder?.getQuadrant() ?: return
        val left = quadrant == Quadrants.First || quadrant == Quadrants.Fourth
        val lower = quadrant == Quadrants.First || quadrant == Quadrants.Second
        marker.setInfoWindowAnchor(if (left) 1f else 0f, if (lower) 0f else 1f)
        marker.showInfoWindow()
    }
}
