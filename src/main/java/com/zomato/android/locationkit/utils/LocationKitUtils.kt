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

    @JvmStatic
    fun getInstance(): LocationKitUtils = this

    /** Where the locations remembered per Wi-Fi network are kept. */
    val ssidFetcher: com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
        get() = com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper

    private val context: android.content.Context
        get() = com.zomato.android.zcommons.init.CommonsKitHolder.application

    /** The Wi-Fi network the device is on (its ssid is "<unknown ssid>" when none or unreadable). */
    @JvmStatic
    fun getWifiInfo(): android.net.wifi.WifiInfo =
        (context.getSystemService(android.content.Context.WIFI_SERVICE) as android.net.wifi.WifiManager).connectionInfo

    @JvmStatic
    fun hasLocationPermission(): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

    /**
     * Makes sure the device's location is on: when it is off (or [force]), the system's location
     * settings are opened over [activity].
     */
    @JvmStatic
    fun checkLocationSettings(activity: android.app.Activity, force: Boolean) {
        if (force || !isLocationEnabled()) {
            activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /** Whether the device's location is turned on. */
    @JvmStatic
    fun isLocationEnabled(): Boolean =
        androidx.core.location.LocationManagerCompat.isLocationEnabled(
            context.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        )

    /** The provider of the app's last location fix ("gps", "network" …; set by whoever fixed it). */
    @JvmStatic
    var locationProvider: String? = null

    /** The user's current location (the location kit's), or null before one is chosen. */
    @JvmStatic
    fun getCurrentLocation(): com.zomato.android.locationkit.data.ZomatoLocation? = LocationKit.currentLocation

    @JvmStatic
    fun getProviderId(): String? = locationProvider
}
