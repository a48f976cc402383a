package com.library.zomato.ordering.orderscheduling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** Loads the schedule sheet's answer from the server: [scheduleLD] gets it (null when the call failed). */
class OrderScheduleSelectorViewModel : ViewModel() {
    /** The sheet's call: its body ([postBody]) and the picked slot ([selection]) posted to the sheet's url. */
    interface ScheduleService {
        @FormUrlEncoded
        @POST
        fun fetchSchedule(@Url url: String, @Field("post_body") postBody: String?, @Field("selection") selection: String?): Call<ResponseData>
    }

    private val service by lazy { RetrofitHelper.createService(ScheduleService::class.java, "Zomato") }

    val scheduleLD = MutableLiveData<ResponseData?>()

    /** Asks [url] for the schedule (nothing is asked without a url). */
    fun fetchSchedule(url: String?, postBody: String?, selection: String?) {
        if (url == null) return
        viewModelScope.launch {
            scheduleLD.value = withContext(Dispatchers.IO) {
                runCatching { service.fetchSchedule(url, postBody, selection).execute().body() }.getOrNull()
            }
        }
    }
}
