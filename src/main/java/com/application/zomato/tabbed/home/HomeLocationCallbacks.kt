/*
 * Receives the result of a home-screen location fetch and stores it as the snapped-location config
 * that LocationSnappingTracker holds. A fetched fix is also saved as the location kit's last
 * location. A failed fetch stores a config with no coordinates. The permission, cancel and
 * disabled callbacks are empty, so those outcomes leave the tracker's config unchanged.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Context
import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.library.locations.tracking.LocationSnappingTracker

class HomeLocationCallbacks(
    val activity: HomeActivity,
    val config: ZomatoLocation.SnappingConfig): LocationFetchCallback {
    override fun getContext(): Context {
        return activity
    }

    override fun onPermissionDenied() {
    }

    override fun onFetchCancelled() {
    }

    override fun onLocationDisabled() {
    }

    override fun onPermissionRequired(activity: Activity) {
    }

    override fun onLocationFetchFailed(error: String?) {
        LocationSnappingTracker.snappedLocConfig = LocationSnappingTracker.SnappedLocConfig(
            null,
            null,
            null,
            config.time ?: 10000L
        )
    }

    override fun onLocationFetched(location: Location) {
        LocationKitHelper.getInstance().locationStore.lastLocation = location
        LocationSnappingTracker.snappedLocConfig = LocationSnappingTracker.SnappedLocConfig(
            location.latitude,
            location.longitude,
            location.accuracy,
            config.time ?: 10000L
        )
    }
}
