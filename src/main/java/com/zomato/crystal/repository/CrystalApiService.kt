/*
 * Each method returns an unsent Retrofit call that posts a form body with query parameters, and
 * the caller enqueues or executes it.
 */
package com.zomato.crystal.repository

import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The order-tracking actions that call the server. */
interface CrystalApiService {
    /**
     * The server's answer is read as the generic action response.
     */
    @POST("performCrystalAction")
    fun performCrystalAction(@Body body: FormBody, @QueryMap query: Map<String, String>): Call<ApiCallActionResponse>

    /**
     * The query map comes first here, the reverse of performCrystalAction, so callers must pass
     * arguments in this order.
     */
    @POST("getMaskedNumber")
    fun getMaskedNumber(@QueryMap query: Map<String, String>, @Body body: FormBody): Call<MaskedNumberApiResponse>
}
