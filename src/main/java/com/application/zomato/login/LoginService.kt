/*
 * Retrofit declarations for phone sign-in and guest skip-login; both send the version map as URL
 * query parameters.
 */
package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The sign-in endpoints that [LoginRepository] calls. */
interface LoginService {
    @FormUrlEncoded
    @POST("auth/login")
    fun login(
        @Field("hash") hash: String,
        @Field("country_code") countryCode: String,
        @Field("phone") phone: String,
        @Field("source") source: String,
        @Field("include_user_prefs") includeUserPrefs: Boolean,
        @QueryMap versionMap: Map<String, String>
    ): Call<LoginDetails>

    /**
     * Takes no body; the guest token comes back inside SkipLoginResponse.response.
     */
    @POST("auth/skip_login")
    fun skipLogin(@QueryMap versionMap: Map<String, String>): Call<SkipLoginResponse>
}
