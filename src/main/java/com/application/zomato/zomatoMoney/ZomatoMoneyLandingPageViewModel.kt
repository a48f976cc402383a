package com.application.zomato.zomatoMoney

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.ApiServiceProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.GenericRefreshData
import kotlinx.coroutines.launch
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The Zomato Money landing page's call: the page, for a refresh's postback params and body. */
interface ZomatoMoneyLandingApi {
    @FormUrlEncoded
    @POST("zomato_money/landing")
    suspend fun fetchLandingPage(@FieldMap params: Map<String, String>): ZomatoMoneyLandingPageData
}

/** Loads the Zomato Money landing page through [api]: [pageData] goes loading, then the page or the failure. */
class ZomatoMoneyLandingPageViewModel(private val api: ZomatoMoneyLandingApi) : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoMoneyLandingPageViewModel(ApiServiceProvider.createService(ZomatoMoneyLandingApi::class.java)) as T
    }

    val pageData = MutableLiveData<Resource<ZomatoMoneyLandingPageData>>()

    /**
     * Asks the page again with [refreshData]'s postback params and body; [isRefresh] tells the server
     * that the shown page is being refreshed. The shown page stays while the new one loads.
     */
    fun refreshPage(isRefresh: Boolean, refreshData: GenericRefreshData?) {
        val params = HashMap<String, String>()
        params["is_refresh"] = if (isRefresh) "1" else "0"
        refreshData?.postbackParams?.let { params["postback_params"] = it }
        refreshData?.postBody?.let { params["post_body"] = it }
        pageData.value = Resource.loading(pageData.value?.data)
        viewModelScope.launch {
            val page = runCatching { api.fetchLandingPage(params) }.getOrElse {
                pageData.value = Resource.error(it.message, pageData.value?.data)
                return@launch
            }
            pageData.value = Resource.success(page)
        }
    }
}
