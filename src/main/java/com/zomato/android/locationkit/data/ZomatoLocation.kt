package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A location of the location kit, and how device locations are snapped. */
class ZomatoLocation : Serializable {

    /** The id of the user's saved address at this location; null when it is no saved address. */
    @SerializedName("address_id")
    @Expose
    var addressId: Int? = null

    /** The id of the user's saved location at this place; null when it is none. */
    @SerializedName("location_id")
    @Expose
    var locationId: Int? = null

    @SerializedName("lat_lng")
    @Expose
    var latLng: com.zomato.commons.ZLatLng? = null

    /** A prompt to show at the bottom of the location screens (e.g. "update your location"). */
    class LocationPrompt(
        @SerializedName("title")
        @Expose
        val title: String? = null
    ) : Serializable

    /**
     * How a device location is snapped: the worst [accuracy] (metres) a reading may have to be
     * used, and how long (ms) a snapped location stays valid.
     */
    class SnappingConfig(
        @SerializedName("accuracy")
        @Expose
        val accuracy: Float? = null,
        @SerializedName("time")
        @Expose
        val time: Long? = null
    ) : Serializable
}
