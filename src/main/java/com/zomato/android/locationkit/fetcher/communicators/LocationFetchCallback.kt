/*
 * Receives the end of a location fetch: getContext supplies the context for checks, and each other
 * method reports one outcome.
 */
package com.zomato.android.locationkit.fetcher.communicators

import android.app.Activity
import android.content.Context
import android.location.Location

/** Told how a location fetch ended. */
interface LocationFetchCallback {
    fun getContext(): Context
    fun onPermissionDenied()
    fun onFetchCancelled()
    fun onLocationDisabled()
    /**
     * LocationUtils requests the location permissions over this activity.
     */
    fun onPermissionRequired(activity: Activity)
    fun onLocationFetchFailed(error: String?)
    fun onLocationFetched(location: Location)
}
