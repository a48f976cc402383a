package com.zomato.library.locations

import java.io.Serializable

/** The data of a click action that asks for the device's location (permission, then settings). */
class LocationSettingsActionData : Serializable {
    companion object {
        const val TYPE = "open_location_settings"
    }
}
