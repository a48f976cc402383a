package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/** The user's current delivery location, as the location pages set it (null until one is chosen). */
object LocationKit {
    @JvmStatic
    var currentLocation: ZomatoLocation? = null

    /** The city of the current location, if any. */
    @JvmStatic
    fun getCurrentCity(): ZomatoLocation.City? = currentLocation?.city
}
