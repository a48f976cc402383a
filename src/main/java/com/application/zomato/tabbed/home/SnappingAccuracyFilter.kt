package com.application.zomato.tabbed.home

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.gps.LocationAccuracyValidator

/**
 * A missing or non-positive configured accuracy rejects every location.
 */
class SnappingAccuracyFilter(val config: ZomatoLocation.SnappingConfig) : LocationAccuracyValidator {
    // Accepts the location only when both accuracies are positive and it lies within the configured one.
    override fun isAccurate(location: Location?): Boolean {
        // Both sides are compared as whole units, so a configured accuracy of 25.9 acts as 25, and
        // a reading of 25.5 is then rejected.
        val accuracy = config.accuracy
        return accuracy != null &&
            accuracy.toInt() > 0 &&
            location != null &&
            location.accuracy > 0 &&
            location.accuracy <= accuracy.toInt()
    }
}
