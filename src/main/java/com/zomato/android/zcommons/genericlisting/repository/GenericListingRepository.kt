package com.zomato.android.zcommons.genericlisting.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.commons.network.Resource
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Loads a generic listing page: posts to the page's [url] its [postBody] (JSON) or, without one,
 * its [postParams] (form fields), and reads the answer with [gson] (which knows the snippet
 * types). Each load posts loading, then the page or the failure, to [pageLiveData].
 */
class GenericListingRepository(
    private val url: String?,
    private val postParams: String?,
    private val postBody: String?,
    gson: Gson
) {
    /** The listing endpoint: the page's own url. */
    interface GenericListingService {
        @POST
        fun fetchPage(@Url url: String, @Body body: RequestBody): Call<GenericListingResponse>
    }

    private val service = RetrofitHelper.createService(GenericListingService::class.java, gson)
    private val liveData = MutableLiveData<Resource<GenericListingResponse>>()
    val pageLiveData: LiveData<Resource<GenericListingResponse>> = liveData

    fun fetchData() {
        liveData.value = Resource.loading()
        val body = if (postBody != null) {
            RequestBody.create(MediaType.parse("application/json"), postBody)
        } else {
            RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postParams.orEmpty())
        }
        service.fetchPage(url.orEmpty(), body).enqueue(object : Callback<GenericListingResponse> {
            override fun onResponse(call: Call<GenericListingResponse>, response: Response<GenericListingResponse>) {
                val page = response.body()
                liveData.postValue(
                    if (response.isSuccessful && page != null) Resource.success(page)
                    else Resource.error("HTTP ${response.code()}")
                )
            }

            override fun onFailure(call: Call<GenericListingResponse>, t: Throwable) {
                liveData.postValue(Resource.error(t.message))
            }
        })
    }
}
