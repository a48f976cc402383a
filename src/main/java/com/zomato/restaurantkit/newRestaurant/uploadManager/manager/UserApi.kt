package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The user's account calls. */
interface UserApi {
    /** Saves the user's details [params] (name, birthday …) at [url]. */
    @FormUrlEncoded
    @POST
    fun updateUserInfo(
        @Url url: String,
        @FieldMap params: Map<String, String>,
        @QueryMap defaultParams: Map<String, String>
    ): Call<ResponseBody>

    /** Sends the user's review [params] (entity, rating, text, photos …) to [url]. */
    @FormUrlEncoded
    @POST
    fun addReview(
        @Url url: String,
        @FieldMap params: Map<String, String>,
        @QueryMap defaultParams: Map<String, String>
    ): Call<ResponseBody>
}
