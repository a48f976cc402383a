/*
 * Retrofit endpoint for the choose-language page, which ChooseLanguageViewModel executes.
 */
package com.application.zomato.language.sideProfile

import retrofit2.Call
import retrofit2.http.GET

interface ChooseLanguageService {
    @GET("getLanguages")
    fun getLanguages(): Call<ChooseLanguageResponse>
}
