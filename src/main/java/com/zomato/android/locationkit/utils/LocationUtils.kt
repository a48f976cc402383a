package com.zomato.android.locationkit.utils

import android.Manifest
import com.zomato.android.locationkit.data.ZomatoLocation
import android.app.Activity
import android.content.Context
import android.location.Location
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.fetcher.gps.LocationAccuracyValidator

/** The location kit's entry for screens: fetches the device location into the kit's store. */
class LocationUtils private constructor() {

    /**
     * Fetches the current device location through [LocationKitHelper] and keeps it as the kit's
     * last location. Without a location permission the permission is asked of [activity] when
     * [requestPermission] is true; otherwise the fetch ends there.
     */
    fun fetchCurrentLocation(activity: Activity, requestPermission: Boolean) {
        val callback = object : LocationFetchCallback {
            override fun getContext(): Context = activity

            override fun onPermissionDenied() {}

            override fun onFetchCancelled() {}

            override fun onLocationDisabled() {}

            override fun onPermissionRequired(activity: Activity) {
                if (requestPermission) {
                    activity.requestPermissions(LOCATION_PERMISSIONS, PERMISSION_REQUEST_CODE)
                }
            }

            override fun onLocationFetchFailed(error: String?) {}

            override fun onLocationFetched(location: Location) {
                LocationKitHelper.getInstance().locationStore.lastLocation = location
            }
        }
        LocationKitHelper.getInstance().fetchLocation(callback, AnyReading)
    }

    /** Every reading is used: a screen asking for the current location takes the newest one. */
    private object AnyReading : LocationAccuracyValidator {
        override fun isAccurate(location: Location?): Boolean = location != null
    }

    companion object {
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /** The request code of the permission request; the activity gets the answer under it. */
        private const val PERMISSION_REQUEST_CODE = 3

        private val instance = LocationUtils()

        @JvmStatic
        fun getInstance(): LocationUtils = instance

        /** The kit's last known device location, or null before one is fetched. */
        @JvmStatic
        fun getLocation(): Location? = LocationKitHelper.getInstance().locationStore.lastLocation

        /** The city of the user's current delivery location ([LocationKit]), if any. */
        @JvmStatic
        fun getCurrentCity(): ZomatoLocation.City? = LocationKit.getCurrentCity()
    }
}
