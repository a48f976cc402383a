package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.fragment.ResultMapper
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The dining tab's home list: each answer of [repository] is mapped by [ResultMapper] (kind 2)
 * into [rvListLiveData], which also sends the search bar, the header, the stories and the filters.
 */
class DiningHomeListViewModel(val repository: HomeRepository2) : ViewModel() {

    var requestType: RequestType = RequestType.INITIAL
    var currentFilterInfo: FilterObject? = null
    var hasMore: Boolean = true
    var searchID: String? = null
    private val curator = HomeListDataCurator()
    private val shownItems = ArrayList<UniversalRvData>()

    val searchBarDataLD = MutableLiveData<Resource<SearchBarData>>()
    val topHeaderLD = MutableLiveData<AutoSuggestionStateProviderData?>()
    val storySnippetsLD = MutableLiveData<List<SnippetResponseData>>()
    val filterInfoLD = MutableLiveData<FilterObject?>()

    @Suppress("UNCHECKED_CAST")
    val rvListLiveData: LiveData<Resource<List<UniversalRvData>>> =
        Transformations.map(repository.pageData as LiveData<Any?>, ResultMapper(this, 2)) as LiveData<Resource<List<UniversalRvData>>>

    /** Loads the page for [type]. */
    fun load(type: RequestType) {
        requestType = type
        repository.fetch(type)
    }

    fun sendSearchBarData(data: Resource<SearchBarData>) {
        searchBarDataLD.value = data
    }

    fun sendTopHeaderItems(response: SearchAPIResponse?) {
        topHeaderLD.value = response?.headerData
    }

    /** Keeps the search's id and whether more pages follow ([isPrefetch]: a page loaded ahead keeps the old id). */
    fun updateInformationFromResponse(response: SearchAPIResponse?, isPrefetch: Boolean) {
        if (!isPrefetch) searchID = response?.searchID ?: searchID
        hasMore = response?.hasMore ?: false
    }

    fun updateCommonFilterList(filterInfo: FilterObject?) {
        currentFilterInfo = filterInfo ?: currentFilterInfo
        filterInfoLD.value = currentFilterInfo
    }

    fun updateStorySnippets(snippets: List<SnippetResponseData>) {
        storySnippetsLD.value = snippets
    }

    /** The rows of [snippets] ([response]'s header snippets and results). */
    fun extractRvDataFromResult(snippets: List<SnippetResponseData>, response: SearchAPIResponse?): List<UniversalRvData> =
        curator.curate(SearchAPIResponse(response?.filterInfo, snippets))

    /** The rows that appear with [animationType]: on a next page only those not shown yet; otherwise all, which are then the shown ones. */
    fun filterItemsToAnimate(items: List<UniversalRvData>, type: RequestType, animationType: DataAnimationType): List<UniversalRvData> {
        if (type != RequestType.LOAD_MORE) shownItems.clear()
        return items.filter { it !in shownItems }.also { shownItems.addAll(it) }
    }

    fun updateHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }
}
