/*
 * Loads the hand-cricket rewards page over Retrofit and reports it through [rewardsLD]. Loading is
 * set synchronously, then the enqueued call's callback posts success or error. A null init model
 * sends a null page type and a null post body.
 */
package com.zomato.gamification.handcricket.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The hand-cricket rewards page's state: [getData] loads the page of [initModel] into [rewardsLD]. */
class HCRewardsViewModel(private val initModel: HCRewardsFragment.InitModel?) : ViewModel() {
    val rewardsLD = MutableLiveData<Resource<HCRewardsResponse>>()

    fun getData() {
        rewardsLD.value = Resource.loading()
        RetrofitHelper.createService(HCRewardsApi::class.java)
            .getRewards(initModel?.pageType, initModel?.postBody)
            .enqueue(object : Callback<HCRewardsResponse> {
                override fun onResponse(call: Call<HCRewardsResponse>, response: Response<HCRewardsResponse>) {
                    val body = response.body()
                    // Success needs both a successful status and a parsed body. A successful
                    // response with no body still becomes an error carrying the HTTP message.
                    rewardsLD.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message()))
                }

                override fun onFailure(call: Call<HCRewardsResponse>, t: Throwable) {
                    rewardsLD.postValue(Resource.error(t.message))
                }
            })
    }
}
