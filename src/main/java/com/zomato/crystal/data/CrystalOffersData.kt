package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import java.io.Serializable

/** An offer that the order-tracking page shows over its map, at its marker's place. */
class CrystalOffersData(
    @SerializedName("marker")
    val markerData: ZLatLng? = null
) : Serializable
