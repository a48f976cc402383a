/*
 * Observes a lifecycle and, on each resume while the snapping config is enabled, asks
 * LocationKitHelper for a GPS fix. The callback's outcome is recorded in state, and an accepted
 * fix is written to the kit's location store. newInstance only builds the delegate; its owner must
 * add it as a lifecycle observer for any check to run.
 */
package com.zomato.library.locations.observers

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.library.zomato.ordering.utils.OrderingConfig
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.fetcher.gps.LocationAccuracyValidator
import com.zomato.android.locationkit.utils.LocationKitHelper

/**
 * Checks the user's location against the device's GPS while a page ([source]) is resumed, as
 * [config] allows: the GPS reading (within the config's accuracy) becomes the kit's last location;
 * [state] says how the last check went.
 */
class LocationSnappingDelegate private constructor(
    private val activity: FragmentActivity,
    val source: LocationSnappingSource,
    private val config: OrderingConfig.LocationSnappingConfig?
) : LifecycleEventObserver {

    /** The pages that check the location. */
    enum class LocationSnappingSource { CART }

    /** How the last check went. */
    enum class State { NOT_CHECKED, SNAPPED, PERMISSION_NEEDED, UNAVAILABLE }

    /**
     * Starts as NOT_CHECKED and is not reset when a new check begins, so it keeps the previous
     * outcome until the callback answers.
     */
    var state: State = State.NOT_CHECKED
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A null config counts as disabled, and every resume starts a fresh fetch.
        if (event == Lifecycle.Event.ON_RESUME && config?.isEnabled == true) snap()
    }

    private fun snap() {
        val maxError = config?.accuracyMeters
        val validator = object : LocationAccuracyValidator {
            // With an accuracyMeters of 50, a 30 m fix passes and an 80 m fix fails; with no
            // limit, any non-null fix passes.
            override fun isAccurate(location: Location?): Boolean =
                location != null && (maxError == null || location.accuracy <= maxError)
        }
        LocationKitHelper.getInstance().fetchLocation(object : LocationFetchCallback {
            override fun getContext(): Context = activity
            // Both permission callbacks map to PERMISSION_NEEDED, while cancellation, disabled
            // location and fetch errors map to UNAVAILABLE.
            override fun onPermissionDenied() { state = State.PERMISSION_NEEDED }
            override fun onFetchCancelled() { state = State.UNAVAILABLE }
            override fun onLocationDisabled() { state = State.UNAVAILABLE }
            override fun onPermissionRequired(activity: Activity) { state = State.PERMISSION_NEEDED }
            override fun onLocationFetchFailed(error: String?) { state = State.UNAVAILABLE }
            override fun onLocationFetched(location: Location) {
                // This overwrites the store's last location before state becomes SNAPPED.
                LocationKitHelper.getInstance().locationStore.lastLocation = location
                state = State.SNAPPED
            }
        }, validator)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activity: FragmentActivity,
            source: LocationSnappingSource,
            config: OrderingConfig.LocationSnappingConfig?
        ): LocationSnappingDelegate = LocationSnappingDelegate(activity, source, config)
    }
}
