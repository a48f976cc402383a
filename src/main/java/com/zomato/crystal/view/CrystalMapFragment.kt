package com.zomato.crystal.view

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The order tracking page's map: the rider's info window ([riderInfoWindowData]) and the other
 * markers ([markers]); a tap on a window runs its click action through [mapInteractionListener].
 * [mapListener] (none: not told) hears that its map has loaded.
 */
class CrystalMapFragment : Fragment() {
    /** What a marker's info window runs when tapped (no action: the window just hides). */
    class InfoWindowData(val clickAction: ActionItemData? = null) : java.io.Serializable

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
}
