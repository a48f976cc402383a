package com.zomato.commons

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A point on the map, as the app's screens pass it around (degrees). */
data class ZLatLng(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Serializable {
    /** The same point as the maps library's type. */
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
