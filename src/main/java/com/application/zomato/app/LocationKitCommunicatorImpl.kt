package com.application.zomato.app

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.utils.LocationKit

/**
 * The app's side of the location kit: a fetched location becomes the current one. A failed fetch
 * keeps the location the user already has.
 */
class LocationKitCommunicatorImpl : LocationFetchCommunicator {
    override fun showCurrentLocation(zomatoLocation: ZomatoLocation) {
        LocationKit.currentLocation = zomatoLocation
    }

    override fun onLocationFailed() = Unit
}
