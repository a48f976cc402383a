package com.application.zomato.red.screens.cancelmembership.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Loads a membership's refund page: posts [postParams] (the page's query params) to
 * `fetchRefundMembershipData`; each load posts loading, then the page or the failure.
 */
class MembershipRefundRepository(private val postParams: Map<String, String>) {

    interface Service {
        @FormUrlEncoded
        @POST("fetchRefundMembershipData")
        fun fetchRefundMembershipData(@FieldMap params: Map<String, String>): Call<RefundMembershipResponse>
    }

    private val service = RetrofitHelper.createService(Service::class.java)
    private val responseLiveData = MutableLiveData<Resource<RefundMembershipResponse>>()

    fun getResponseLiveData(): LiveData<Resource<RefundMembershipResponse>> = responseLiveData

    fun fetchData() {
        responseLiveData.value = Resource.loading()
        service.fetchRefundMembershipData(postParams).enqueue(object : Callback<RefundMembershipResponse> {
            override fun onResponse(call: Call<RefundMembershipResponse>, response: Response<RefundMembershipResponse>) {
                val page = response.body()
                responseLiveData.postValue(
                    if (response.isSuccessful && page != null) Resource.success(page) else Resource.error("HTTP ${response.code()}")
                )
            }

            override fun onFailure(call: Call<RefundMembershipResponse>, t: Throwable) {
                responseLiveData.postValue(Resource.error(t.message))
            }
        })
    }
}
