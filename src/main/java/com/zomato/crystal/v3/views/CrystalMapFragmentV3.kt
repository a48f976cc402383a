package com.zomato.crystal.v3.views

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.gms.maps.GoogleMap
import com.zomato.crystal.data.MarkerData
import com.zomato.crystal.data.MarkerInfoWindowData

/** The order-tracking (V3) page's map: the commons kit's map fragment, whose mapLoadedListener hears its map load. */
class CrystalMapFragmentV3 : CrystalMapFragment() {
    /** The rider's info window (null: none). */
    var riderInfoWindowData: MarkerInfoWindowData? = null

    /** The info window open now (null: none). */
    var currentInfoWindowData: MarkerInfoWindowData? = null

    /** The map's other markers (each marker's title is its id). */
    var markerDataList: ArrayList<MarkerData>? = null

    /** Hears a tap on an info window that has an action (null: none). */
    var infoWindowClickListener: CrystalMapView.ZRiderInfoWindowClickListener? = null

    /** The map, once the maps library has handed it over. */
    lateinit var googleMap: GoogleMap

    /** The main-thread handler its camera-idle follow-ups are posted on. */
    val handler = Handler(Looper.getMainLooper())
}
