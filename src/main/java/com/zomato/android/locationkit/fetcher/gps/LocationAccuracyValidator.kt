package com.zomato.android.locationkit.fetcher.gps

import android.location.Location

/** Decides whether a device reading is accurate enough to use. */
interface LocationAccuracyValidator {
    fun isAccurate(location: Location?): Boolean
}
