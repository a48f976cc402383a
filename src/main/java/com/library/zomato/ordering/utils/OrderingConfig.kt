package com.library.zomato.ordering.utils

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ordering pages' config from the server (null until the app has it). */
object OrderingConfig {
    @JvmStatic
    var gpsSnappingConfig: GpsSnappingConfig? = null

    /** Where the user's location is checked against the device's GPS: the cart's config. */
    class GpsSnappingConfig(
        @SerializedName("cart")
        val cartConfig: LocationSnappingConfig? = null
    ) : Serializable

    /** Whether a page checks the location, and how far (metres) the GPS may be off. */
    class LocationSnappingConfig(
        @SerializedName("is_enabled")
        val isEnabled: Boolean? = null,
        @SerializedName("accuracy_meters")
        val accuracyMeters: Float? = null
    ) : Serializable
}
