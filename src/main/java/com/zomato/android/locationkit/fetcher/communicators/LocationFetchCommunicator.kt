package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/** Told how a location-details fetch ended. */
interface LocationFetchCommunicator {
    fun showCurrentLocation(zomatoLocation: ZomatoLocation)
    fun onLocationFailed()
}
