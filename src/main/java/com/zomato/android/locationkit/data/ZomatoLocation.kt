package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The location kit's location types. */
class ZomatoLocation : Serializable {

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
