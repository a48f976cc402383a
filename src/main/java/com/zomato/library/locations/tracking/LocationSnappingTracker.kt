package com.zomato.library.locations.tracking

/** Holds the location that the app snapped to last, for the requests that report it. */
object LocationSnappingTracker {

    /** A snapped location (all null when the fetch failed) and how long (ms) it stays valid. */
    class SnappedLocConfig(
        val latitude: Double?,
        val longitude: Double?,
        val accuracy: Float?,
        val time: Long
    )

    @JvmStatic
    var snappedLocConfig: SnappedLocConfig? = null
}
