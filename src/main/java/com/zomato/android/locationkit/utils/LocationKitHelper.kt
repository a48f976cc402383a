package com.zomato.android.locationkit.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.fetcher.gps.LocationAccuracyValidator

/** The location kit: fetches the device location and keeps the last one fetched. */
class LocationKitHelper private constructor() {

    /** The last location that a fetch delivered. */
    class LocationStore {
        var lastLocation: Location? = null
    }

    val locationStore = LocationStore()

    /**
     * Fetches the device location for [callback]: without a location permission the callback is
     * asked for one (or told it is denied when its context is no activity); with no enabled
     * provider it is told location is disabled; otherwise it gets the newest last-known reading
     * that [validator] accepts, or a failure when there is none.
     */
    fun fetchLocation(callback: LocationFetchCallback, validator: LocationAccuracyValidator) {
        val context = callback.getContext()
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            if (context is Activity) callback.onPermissionRequired(context) else callback.onPermissionDenied()
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val providers = manager?.getProviders(true).orEmpty()
        if (manager == null || providers.isEmpty()) {
            callback.onLocationDisabled()
            return
        }
        val best = providers.mapNotNull { manager.getLastKnownLocation(it) }
            .filter { validator.isAccurate(it) }
            .maxByOrNull { it.time }
        if (best != null) callback.onLocationFetched(best) else callback.onLocationFetchFailed("No accurate location")
    }

    companion object {
        private val instance = LocationKitHelper()

        @JvmStatic
        fun getInstance(): LocationKitHelper = instance
    }
}
