package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suggestions page's state: the page that opened it ([triggerSource]), the user's [recentSearches], the
 * [suggestions] for the typed query, the [blankState] for an empty one and whether a fetch shows its loader ([loading]).
 */
class AutoSuggestionV14ViewModel(val triggerSource: AutoSuggestionPageSource?) : ViewModel() {
    val recentSearches = MutableLiveData<List<String>>(emptyList())

    /** The suggestions of the last asked query: loading, the rows, or the failure. */
    val suggestions = MutableLiveData<Resource<List<UniversalRvData>>>()

    /** The blank state's answer (what the page shows while nothing is typed). */
    val blankState = MutableLiveData<SearchBlankStateAPIResponse>()

    val loading = MutableLiveData<Boolean>()

    /** The query of the last fetch: an answer to an earlier one comes too late and is dropped. */
    private var lastQuery: String? = null

    private val searchApi: SearchApiClient by lazy { RetrofitHelper.createService(SearchApiClient::class.java, SearchApiClient.gson) }

    /** The "clear" of the recent searches: none are left. */
    fun clearRecentRearches() {
        recentSearches.value = emptyList()
    }

    /** How a fetch's suggestions go into the list: each fetch replaces it ([RequestType.RESET]). */
    fun getAutoSuggestionRequestType(): RequestType = RequestType.RESET

    /** Asks the server for the suggestions of [query] (none: the blank state's); with [showLoader] the page shows it is loading meanwhile. */
    fun triggerAutoSuggestionFetch(query: String?, showLoader: Boolean) {
        lastQuery = query.orEmpty()
        if (showLoader) {
            loading.value = true
            suggestions.value = Resource.loading()
        }
        val url = "search/autosuggest?q=" + URLEncoder.encode(query.orEmpty(), "UTF-8")
        viewModelScope.launch {
            val answer = runCatching {
                withContext(Dispatchers.IO) { searchApi.fetchSearchResults(url, null, "").execute().let { it.body() ?: error("HTTP " + it.code()) } }
            }.getOrElse {
                if (lastQuery == query.orEmpty()) {
                    loading.value = false
                    suggestions.value = Resource.error(it.message)
                }
                return@launch
            }
            if (lastQuery != query.orEmpty()) return@launch
            loading.value = false
            val items = SnippetCurator.curateSnippets(answer?.results)
            if (query.isNullOrBlank()) blankState.value = SearchBlankStateAPIResponse(items)
            else suggestions.value = Resource.success(items)
        }
    }
}
