package com.zomato.android.locationkit.fetcher

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation

/** Tells screens of the user's location as it changes ([locationLiveData]). */
open class BaseLocationManager {
    private val location = MutableLiveData<ZomatoLocation?>()
    val locationLiveData: LiveData<ZomatoLocation?> = location

    /** The user's location changed to [newLocation] (told at once on the main thread, else posted to it). */
    fun onLocationChanged(newLocation: ZomatoLocation?) {
        if (Looper.myLooper() == Looper.getMainLooper()) location.value = newLocation
        else location.postValue(newLocation)
    }
}
