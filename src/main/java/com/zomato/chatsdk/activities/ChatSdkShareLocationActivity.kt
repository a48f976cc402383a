package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.zomato.android.locationkit.utils.LocationUtils

/** The chat's screen for sharing a location; its back button leaves it, "my location" fetches the device's. */
class ChatSdkShareLocationActivity : AppCompatActivity() {
    /** Fetches the device location into the location kit, asking the permission when [requestPermission]. */
    fun fetchCurrentLocation(requestPermission: Boolean) = LocationUtils.getInstance().fetchCurrentLocation(this, requestPermission)

    /** The map the user moves to pick the location (its camera's target is the pick), once it is ready. */
    var googleMap: GoogleMap? = null
    var viewModel: ChatSdkShareLocationViewModel? = null

    /** Holds the location the user sends ([sentLocationLD]: latitude, longitude) for the chat to post. */
    class ChatSdkShareLocationViewModel : ViewModel() {
        val sentLocationLD = MutableLiveData<Pair<Double, Double>>()

        fun sendLocation(latitude: Double, longitude: Double) {
            sentLocationLD.value = latitude to longitude
        }
    }
}
