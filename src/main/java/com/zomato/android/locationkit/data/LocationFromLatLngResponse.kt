package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer for a point on the map: the location there. */
class LocationFromLatLngResponse(
    @SerializedName("location")
    val location: ZomatoLocation? = null
) : Serializable
