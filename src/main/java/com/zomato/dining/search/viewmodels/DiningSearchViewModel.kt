package com.zomato.dining.search.viewmodels

import android.util.Log
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.NetworkCallback
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The dining search page's state: the last search response and the widgets it shows, the filters
 * in force ([filterInfo]) and the common filter list shown over the results.
 */
class DiningSearchViewModel : ViewModel() {

    var searchResponse: SearchAPIResponse? = null
        private set
    var filterInfo: FilterObject? = null
    val widgetsLiveData = MutableLiveData<List<UniversalRvData>>()
    val commonFilterListLiveData = MutableLiveData<FilterObject?>()

    /** Where the page's search stands: loading, or done with [response] (null when it failed). */
    data class SearchState(val isLoading: Boolean = false, val response: SearchAPIResponse? = null)

    /** Whether the search screen suggests as the user types. */
    var enableAutoCompleteFlag: Boolean = false

    /** The actions the page is to run (its fragment runs each). */
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    /** Hands [action] to the page to run; nothing without one. */
    fun handleClickAction(action: ActionItemData?) {
        action?.let { clickActionLiveData.value = it }
    }

    /** The search bar's data (its right icons and tap action) of the last response. */
    private val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData?>()

    fun getHeaderDataLD(): LiveData<AutoSuggestionStateProviderData?> = headerDataLD

    /** The page's extra query params (e.g. its page_type), as it was opened with. */
    var extraQueryParams: HashMap<String, String>? = null

    fun getExtraQueryParamsMap(): HashMap<String, String>? = extraQueryParams

    /** The last search's id and the params the server asks the next search to send back. */
    fun getSearchID(): String? = searchResponse?.searchID

    fun getSearchPiggybackData(): String? = searchResponse?.previousSearchParams

    /** The filters in force, as a new search is sent them. */
    fun createStrippedFilter(): FilterObject? = filterInfo

    /** Keeps [response] as the page's and shows its widgets. */
    fun handleSearchResponse(response: SearchAPIResponse?) {
        searchResponse = response
        headerDataLD.value = response?.headerData
        widgetsLiveData.value = buildWidgets(response, null)
    }

    /** Shows [filterInfo] as the common filter list. */
    fun updateCommonFilterList(filterInfo: FilterObject?) {
        commonFilterListLiveData.value = filterInfo
    }

    private val searchApi: SearchApiClient by lazy { RetrofitHelper.createService(SearchApiClient::class.java, SearchApiClient.gson) }

    /**
     * A pull to refresh: the last search is asked again (its id, the params the server gave back and
     * the filters in force) and its answer shown; after a failure the page keeps what it shows.
     */
    fun onPullToRefresh() {
        val params = HashMap<String, Any?>(extraQueryParams.orEmpty())
        params["search_id"] = getSearchID()
        params["previous_search_params"] = getSearchPiggybackData()
        params["filter_info"] = createStrippedFilter()
        searchApi.fetchSearchResultsWithBody(RequestType.PULL_TO_REFRESH.url, params, null, false, "unsupported").enqueue(
            BaseSearchResultsRepoImpl.ResponseCallback(object : NetworkCallback<SearchAPIResponse> {
                override fun onSuccess(response: SearchAPIResponse) {
                    handleSearchResponse(response)
                }

                override fun onFailure(e: Throwable?) {
                    Log.w("DiningSearchViewModel", "refresh failed", e)
                }
            })
        )
    }

    /** The list items of [results], or of [response]'s own results when there are none given. */
    fun buildWidgets(response: SearchAPIResponse?, results: List<SnippetResponseData?>?): List<UniversalRvData> =
        SnippetCurator.curateSnippets(results ?: response?.results)
}
