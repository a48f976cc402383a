package com.zomato.android.locationkit.fetcher.ssid

/** The locations remembered per Wi-Fi network: [saveLocation] keeps one, [getLocation] reads it back. */
object SSIDLocationWrapper {
    private val locations = HashMap<String, SSIDLocationEntity>()

    @JvmStatic
    fun saveLocation(ssid: String, data: SSIDLocationEntity.LocationData) {
        locations[ssid] = SSIDLocationEntity(ssid, data)
    }

    /** The location remembered for [ssid], or null when none is. */
    @JvmStatic
    fun getLocation(ssid: String): SSIDLocationEntity.LocationData? = locations[ssid]?.locationData
}
