package com.library.zomato.ordering.home.repo

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConfig
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.arkit.helpers.ArSupportHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource

/**
 * The home feed's source: asks the search API for the page with [pageParams] and gives each
 * answer (loading, the page, or the error) through [pageData].
 */
open class HomeRepository2(
    val api: SearchApiClient,
    private val pageParams: HashMap<String, Any?>,
) {
    private val page = MutableLiveData<Resource<SearchAPIResponse>>()
    val pageData: LiveData<Resource<SearchAPIResponse>> = page

    /** The list's scroll state when the user last switched tabs. */
    var currentState: Parcelable? = null
        private set

    fun updateCurrentState(state: Parcelable?) {
        currentState = state
    }

    /**
     * Loads the page for [type] (its url names the path) with the user's [filters] (by modal key) and the
     * picked tab's [tabPostback] (its open-tab action's post body, which names the tab), which go over the page's params.
     */
    fun fetch(type: RequestType, filters: Map<String, Any?> = emptyMap(), tabPostback: Map<*, *>? = null) {
        page.value = Resource.loading()
        val params = HashMap(pageParams).apply {
            putAll(filters)
            tabPostback?.forEach { (key, value) -> put(key.toString(), value) }
        }
        val request = SearchResultsAPIRequestData(
            lat = null, long = null, userSearch = null, previousSearchParams = null,
            previousSearchParamsV2 = null, isEventTypeIncluded = false, requestMap = params,
            version = OrderSchedulingConfig.version, searchResultType = type,
        )
        api.fetchSearchResults(
            "${type.url}?${BaseSearchResultsRepoImpl.getQueryString(request)}",
            BasePreferencesManager.getString("is-ar-capable", "0"),
            ArSupportHelper.getSupportStatus(),
        ).enqueue(
            BaseSearchResultsRepoImpl.ResponseCallback(object : NetworkCallback<SearchAPIResponse> {
                override fun onSuccess(response: SearchAPIResponse) = page.postValue(Resource.success(response))

                override fun onFailure(e: Throwable?) = page.postValue(Resource.error(e?.message))
            }),
        )
    }
}
