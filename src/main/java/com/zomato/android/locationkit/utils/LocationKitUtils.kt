package com.zomato.android.locationkit.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
import com.zomato.android.zcommons.init.CommonsKitHolder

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
    val ssidFetcher: SSIDLocationWrapper
        get() = SSIDLocationWrapper

    private val context: Context
        get() = CommonsKitHolder.application

    /** The Wi-Fi network the device is on (its ssid is "<unknown ssid>" when none or unreadable). */
    @JvmStatic
    fun getWifiInfo(): WifiInfo =
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo

    @JvmStatic
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Makes sure the device's location is on: when it is off (or [force]), the system's location
     * settings are opened over [activity].
     */
    @JvmStatic
    fun checkLocationSettings(activity: Activity, force: Boolean) {
        if (force || !isLocationEnabled()) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /** Whether the device's location is turned on. */
    @JvmStatic
    fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        )

    /** The provider of the app's last location fix ("gps", "network" …; set by whoever fixed it). */
    @JvmStatic
    var locationProvider: String? = null

    /** The user's current location (the location kit's), or null before one is chosen. */
    @JvmStatic
    fun getCurrentLocation(): ZomatoLocation? = LocationKit.currentLocation

    @JvmStatic
    fun getProviderId(): String? = locationProvider
}
