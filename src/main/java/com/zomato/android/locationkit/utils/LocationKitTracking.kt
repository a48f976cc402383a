package com.zomato.android.locationkit.utils

/** The location kit's tracking: events are sent only once the app gave the kit its [tracker]. */
object LocationKitTracking {
    @JvmStatic
    val tracker: Any?
        get() = LocationKitUtils.tracker
}
