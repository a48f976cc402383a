package com.library.zomato.ordering.searchv14.network

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The search API: a results page asked with its params in the query string, or (where caching
 * must not serve it) in a JSON body. The headers tell what the device supports.
 */
interface SearchApiClient {
    @GET
    fun fetchSearchResults(
        @Url url: String,
        @Header("is-ar-capable") isArCapable: String?,
        @Header("ar-support-status") arSupportStatus: String,
    ): Call<SearchAPIResponse>

    @POST
    fun fetchSearchResultsWithBody(
        @Url url: String,
        @Body body: HashMap<String, Any?>,
        @Header("is-ar-capable") isArCapable: String?,
        @Header("notification-permission") notificationPermission: Boolean,
        @Header("ar-support-status") arSupportStatus: String,
    ): Call<SearchAPIResponse>
}
