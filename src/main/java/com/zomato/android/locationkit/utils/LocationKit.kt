package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.BaseLocationManager

/** The user's current delivery location, as the location pages set it (null until one is chosen). */
object LocationKit {
    @JvmStatic
    var currentLocation: ZomatoLocation? = null
        set(value) {
            field = value
            locationManager.onLocationChanged(value)
        }

    /** Tells screens of the location as it changes. */
    val locationManager: BaseLocationManager = BaseLocationManager()

    @JvmStatic
    fun getInstance(): LocationKit = this

    /** The city of the current location, if any. */
    @JvmStatic
    fun getCurrentCity(): ZomatoLocation.City? = currentLocation?.city
}
