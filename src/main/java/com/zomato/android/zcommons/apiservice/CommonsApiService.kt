package com.zomato.android.zcommons.apiservice

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The commons kit's Retrofit API, made by
 * [com.zomato.commons.network.retrofit.RetrofitHelper.createService] and handed to the commons
 * view models that talk to the server.
 */
interface CommonsApiService {

    /** A generic form sheet's content, from the [url] its data names, sent its post params as [body]. */
    @POST
    fun getGenericFormData(@Url url: String, @Body body: RequestBody): Call<GenericFormBottomSheetData>

    /** An "api_call_on_tap" action's call: [body] (its post params) sent to the [url] it names. */
    @POST
    fun postApiCall(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    /** The same call, its answer read as the action's response (its status, message and next action). */
    @POST
    fun postApiCallAction(@Url url: String, @Body body: RequestBody): Call<ApiCallActionResponse>
}
