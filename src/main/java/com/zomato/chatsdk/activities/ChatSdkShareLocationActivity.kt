package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.utils.LocationUtils

/** The chat's screen for sharing a location; its back button leaves it, "my location" fetches the device's. */
class ChatSdkShareLocationActivity : AppCompatActivity() {
    /** Fetches the device location into the location kit, asking the permission when [requestPermission]. */
    fun fetchCurrentLocation(requestPermission: Boolean) = LocationUtils.getInstance().fetchCurrentLocation(this, requestPermission)
}
