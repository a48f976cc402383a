package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * A click listener whose [kind] says what [target] and [host] are. Kind 8: [target] is a place's
 * label on the confirm-location map ([LocationMapFragment.PoiMarkerView]) and [host] the map; a tap
 * pans the camera to the place.
 */
class CancelOrderTimerClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val host: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            8 -> {
                val poiView = target as LocationMapFragment.PoiMarkerView
                val fragment = host as LocationMapFragment
                if (fragment.isMapLoaded) fragment.map.animateCamera(CameraUpdateFactory.newLatLng(poiView.marker.position))
            }
            else -> throw IllegalArgumentException("CancelOrderTimerClickListener: unknown kind $kind")
        }
    }
}
