package com.zomato.library.locations

import android.os.Handler
import android.os.Looper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.network.ConfirmLocationService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Fetches a location's details from the server and tells a [LocationFetchCommunicator]. */
object LocationUpdater {

    @JvmStatic
    fun fetchLocationDetails(
        location: ZomatoLocation,
        communicator: LocationFetchCommunicator,
        addressText: String,
        isUserAction: Boolean
    ) {
        // The communicator is told on the main thread, where it updates its screen's state.
        val main = Handler(Looper.getMainLooper())
        val params = HashMap<String, String>()
        location.addressId?.let { params["address_id"] = it.toString() }
        location.locationId?.let { params["location_id"] = it.toString() }
        params["address"] = addressText
        params["user_action"] = isUserAction.toString()
        RetrofitHelper.createService(ConfirmLocationService::class.java, "Zomato").fetchLocationDetails(params)
            .enqueue(object : Callback<ZomatoLocation> {
                override fun onResponse(call: Call<ZomatoLocation>, response: Response<ZomatoLocation>) {
                    val body = response.body()
                    main.post {
                        if (response.isSuccessful && body != null) communicator.showCurrentLocation(body)
                        else communicator.onLocationFailed()
                    }
                }

                override fun onFailure(call: Call<ZomatoLocation>, t: Throwable) {
                    main.post { communicator.onLocationFailed() }
                }
            })
    }
}
