package com.zomato.android.locationkit.fetcher.ssid

/** A location remembered for a Wi-Fi network ([ssid]): where the device was when on it. */
class SSIDLocationEntity(val ssid: String, val locationData: LocationData) {
    /** The remembered coordinates (either may be missing). */
    class LocationData(val latitude: Double?, val longitude: Double?)
}
