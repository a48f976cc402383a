/*
 * Sends a location's ids, its address text and whether the user started the fetch to the
 * confirm-location service as a string map. It then reports through the communicator: the returned
 * location on success, or a failure otherwise.
 */
package com.zomato.library.locations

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
        val params = HashMap<String, String>()
        // A null id is left out of the map rather than sent empty.
        location.addressId?.let { params["address_id"] = it.toString() }
        location.locationId?.let { params["location_id"] = it.toString() }
        params["address"] = addressText
        // Sent as the string "true" or "false".
        params["user_action"] = isUserAction.toString()
        RetrofitHelper.createService(ConfirmLocationService::class.java, "Zomato").fetchLocationDetails(params)
            .enqueue(object : Callback<ZomatoLocation> {
                override fun onResponse(call: Call<ZomatoLocation>, response: Response<ZomatoLocation>) {
                    val body = response.body()
                    // A successful response with an empty body is treated as a failure, the same
                    // as a network error in onFailure.
                    if (response.isSuccessful && body != null) communicator.showCurrentLocation(body)
                    else communicator.onLocationFailed()
                }

                override fun onFailure(call: Call<ZomatoLocation>, t: Throwable) {
                    communicator.onLocationFailed()
                }
            })
    }
}
