package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The confirm-location screen's server calls. */
interface ConfirmLocationService {
    /** The details (id, saved address …) of the location that [params] describe. */
    @FormUrlEncoded
    @POST("fetchLocationDetails")
    fun fetchLocationDetails(@FieldMap params: Map<String, String>): Call<ZomatoLocation>

    /** The address the server predicts for the point that [params] describe. */
    @FormUrlEncoded
    @POST("fetchPredictedAddress")
    fun fetchPredictedAddress(@FieldMap params: Map<String, String>): Call<PredictedAddressResponse>

    /** Saves the address whose fields are [fields]; answers the saved location. */
    @FormUrlEncoded
    @POST("saveAddress")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<ZomatoLocation>
}
