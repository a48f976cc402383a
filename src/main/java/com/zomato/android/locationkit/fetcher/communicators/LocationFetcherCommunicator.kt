package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/** Told when the app's location is fetched, or when fetching it fails. */
interface LocationFetcherCommunicator {
    fun onLocationFetched(zomatoLocation: ZomatoLocation)

    fun onLocationFetchFailed()
}
