/*
 * A Retrofit interface for the location search; each method returns a Call that the caller
 * enqueues.
 */
package com.zomato.library.locations.search.api

import com.zomato.library.locations.search.model.SearchResult
import com.zomato.library.locations.useraddress.UserAddressesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The location search's server calls. */
interface LocationSearchService {
    @GET("fetchUserAddresses")
    fun fetchUserAddresses(): Call<UserAddressesResponse>

    /**
     * The query is sent as the q parameter, e.g. location/search?q=park.
     */
    @GET("location/search")
    fun search(@Query("q") query: String): Call<SearchResult>
}
