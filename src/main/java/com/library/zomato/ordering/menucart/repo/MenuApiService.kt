/*
 * Retrofit interface whose one call returns an unexecuted Call that the caller must run to receive
 * a ZMenuInfo.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The menu's endpoint: a restaurant's menus. */
interface MenuApiService {
    /**
     * Retrofit leaves out the postback_params query when postbackParams is null, so only res_id is
     * sent.
     */
    @GET("getMenu")
    fun getMenu(@Query("res_id") resId: String, @Query("postback_params") postbackParams: String?): Call<ZMenuInfo>
}
