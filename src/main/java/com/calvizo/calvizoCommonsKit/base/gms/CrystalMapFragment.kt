package com.calvizo.calvizoCommonsKit.base.gms

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap

/** The commons kit's map fragment; [mapLoadedListener] (none: not told) hears that its map has loaded. */
open class CrystalMapFragment : Fragment() {
    var mapLoadedListener: GoogleMap.OnMapLoadedCallback? = null
}
