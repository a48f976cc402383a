package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import java.util.concurrent.CopyOnWriteArraySet

/** The app's location listeners: each fetched location (or failed fetch) reaches all of them. */
class LocationListenerRegistry private constructor() {

    private val listeners = CopyOnWriteArraySet<LocationFetcherCommunicator>()

    fun addListener(listener: LocationFetcherCommunicator) {
        listeners.add(listener)
    }

    fun removeListener(listener: LocationFetcherCommunicator) {
        listeners.remove(listener)
    }

    /** Hands [location] to every listener. */
    fun onLocationFetched(location: ZomatoLocation) = listeners.forEach { it.onLocationFetched(location) }

    /** Tells every listener that the fetch failed. */
    fun onLocationFetchFailed() = listeners.forEach { it.onLocationFetchFailed() }

    companion object {
        private val instance = LocationListenerRegistry()

        @JvmStatic
        fun getInstance(): LocationListenerRegistry = instance
    }
}
