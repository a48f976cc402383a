package com.zomato.android.locationkit.utils

/**
 * The location kit's state: the app's tracker of its events and its config (both set by the app at
 * start; null until then), and whether a location was cached ([isLocationCached]).
 */
object LocationKitUtils {
    @JvmStatic
    var tracker: Any? = null

    @JvmStatic
    var config: Any? = null

    @JvmStatic
    var isLocationCached: Boolean = false
}
