/*
 * Reads the device's last known location, without asking for a new fix, and reports the outcome to
 * a LocationFetchCallback. The fetcher only carries the callback. The static fetchLatestLocation
 * does the work: it checks permission first, then the enabled providers, then asks GPS before the
 * network.
 */
package com.zomato.android.locationkit.fetcher.gps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback

/** Reads the device's latest known location for [callback] (GPS first, then the network). */
class DeviceLocationFetcher(val callback: LocationFetchCallback) {

    companion object {
        /**
         * Hands [fetcher]'s callback the latest location; tells it when the permission is missing,
         * location is off, or no location is known yet.
         */
        @JvmStatic
        fun fetchLatestLocation(fetcher: DeviceLocationFetcher) {
            val callback = fetcher.callback
            val context = callback.getContext()
            // Either fine or coarse permission is enough; the fetch stops as denied only when both
            // are missing.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                callback.onPermissionDenied()
                return
            }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Keeps GPS ahead of the network; a null manager leaves the list empty.
            val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager?.isProviderEnabled(it) == true }
            if (manager == null || providers.isEmpty()) {
                callback.onLocationDisabled()
                return
            }
            var error: SecurityException? = null
            // The first provider with a reading wins, so GPS beats a newer network fix; a
            // SecurityException skips to the next provider.
            val location = providers.firstNotNullOfOrNull {
                try {
                    manager.getLastKnownLocation(it)
                } catch (e: SecurityException) {
                    error = e
                    null
                }
            }
            // The failure message is the last SecurityException's, or null when the providers
            // simply had no reading.
            if (location != null) callback.onLocationFetched(location) else callback.onLocationFetchFailed(error?.message)
        }
    }
}
