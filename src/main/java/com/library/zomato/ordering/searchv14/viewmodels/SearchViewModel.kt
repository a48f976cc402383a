package com.library.zomato.ordering.searchv14.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV3Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.promo.cards.PromoTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.data.SearchBillboardData
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.searchv14.data.StickyHeaderSnippetData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.ui.lib.data.interfaces.UniversalListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.RestaurantCardData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel

/**
 * The delivery search page's state: it loads the page from the search API ([getInitialData]),
 * its next part ([getLoadMoreData]), and the page again with the chosen tab or filters; it keeps
 * what the last answer said (search id, whether more follows) and hands each answer to the page
 * ([dataProvider]). A tap on a result runs through [handleClickAction].
 */
class SearchViewModel(
    private val initModel: SearchV14Activity.InitModel?,
    private val curator: SearchResultCurator,
    private val interactionReference: WeakReference<out SearchViewModelInteraction>,
    private val searchApi: SearchApiClient
) : ViewModel(), BaseTabSnippetView.Interaction, ZV2ImageTextSnippetType59.Interaction,
    HorizontalPillView.Listener, MenuPromoViewHolder.Interaction, PromoTicketSnippetType11.Listener {

    /** A search's rows as the page shows them: loading, the rows, or the failure ([state]). */
    class SearchResult(val state: Resource<List<UniversalRvData>>)

    /** What the page does for its view model: reload, take a tab change, and say where the filters sit. */
    interface SearchViewModelInteraction {
        /** Loads the page's first data again, unless the rows below the filters are already there. */
        fun refreshOrLoadInitialData()

        /** Shows the rows again from the page's current filters. */
        fun reloadAdapterData()

        /** True when the filter pills come after the tab rail of [snippet] in the list. */
        fun isFilterBelowTab(snippet: BaseTabSnippet?): Boolean

        /** A tab of [baseTabSnippetData] was picked: the rows below it load for [searchText]. */
        fun onTabSnippetDataUpdated(
            baseTabSnippetData: BaseTabSnippet,
            searchText: String?,
            isRefresh: Boolean,
            isLoadMore: Boolean,
            shouldReset: Boolean?,
            isSilent: Boolean?
        )
    }

    /** Makes the view model of a page with its start model, curator, page and search API. */
    class Factory(
        private val initModel: SearchV14Activity.InitModel?,
        private val curator: SearchResultCurator,
        private val interactionReference: WeakReference<out SearchViewModelInteraction>,
        private val searchApi: SearchApiClient
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SearchViewModel(initModel, curator, interactionReference, searchApi) as T
    }

    /** When the scroll-to-top button shows: from the item of [minimumVisibilityRank] on, with its [tagData]. */
    class ScrollToTopConfigData(
        @SerializedName("min_visibility_rank")
        val minimumVisibilityRank: Int? = null,
        @SerializedName("tag")
        val tagData: TagData? = null
    ) : Serializable

    /** How a failed reload says so: its [message] and [retryButton]. */
    class RefreshErrorConfig(
        @SerializedName("message")
        val message: TextData? = null,
        @SerializedName("retry_button")
        val retryButton: ButtonData? = null
    ) : Serializable

    /** Why the page is loading now. */
    var requestType: RequestType = RequestType.NORMAL
        private set

    /** The search id of the last answer; null before the first one. */
    var searchID: String? = null
        private set

    /** What the user searched for. */
    var searchKeyword: String? = null
        private set

    /** True while the last answer says more results follow. */
    var hasMore: Boolean = false
        private set

    /** Whether the auto-suggestion screen completes what the user types. */
    var enableAutoCompleteFlag: Boolean = false

    /** The tab rail the user last used; null when the page has none. */
    var baseTabSnippet: BaseTabSnippet? = null

    /** The page's params that each call sends (the start model's query params first). */
    val modalMap: HashMap<String, Any?> = HashMap<String, Any?>().apply { initModel?.queryParams?.let { putAll(it) } }

    /** The start model's extra query params, e.g. "page_type". */
    val extraQueryParamsMap: HashMap<String, String>? = initModel?.queryParams

    /** The list's scroll state when the prefetched results were shown. */
    var preFetchedResultCurrentState: Parcelable? = null

    /** How a failed reload says so; null when the answer gave none. */
    var refreshErrorConfig: RefreshErrorConfig? = null

    /** The rows of each answer of the search API (loading, the rows, or the failure). */
    val dataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()

    /** The page's billboard; null hides it. */
    val billBoardProvider = MutableLiveData<State?>()

    /** The gold toggle of the page. */
    val goldToggleProvider = MutableLiveData<ToggleData?>()

    /** The page's search bar. */
    val searchBarData = MutableLiveData<SearchBarData?>()

    /** A row that changed (its update payload), to redraw in place. */
    val updateItemEvent = MutableLiveData<Any?>()

    /** Whether the aero bar shows. */
    val showAeroBarEvent = MutableLiveData<Boolean>()

    /** What the page's billboard shows. */
    class State(val billboardInfo: SearchBillboardData?)

    /** The gradient behind the page; null when the page has a plain background. */
    val pageBgGradientLD = MutableLiveData<GradientColorData?>()

    /** The page's top bar (its right icons). */
    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData?>()

    /** Whether the page keeps room below its list for the bottom bar (false: only a small gap). */
    val shouldAddDummyBottomSpace = MutableLiveData<Boolean?>()

    /** Whether the app bar is raised above the list. */
    val shouldShowElevation = MutableLiveData<Boolean?>()

    /** Whether the back icon shows without its dark top gradient. */
    val shouldHideGradient = MutableLiveData<Boolean?>()

    /** A bookmark was saved: the card's id and the action to run after it. */
    val triggerBookmarkSuccessActionLiveData = MutableLiveData<Pair<String, ActionItemData?>>()

    /** The page's bottom bar; null hides it. */
    val bottomContainerData = MutableLiveData<SearchBottomContainer?>()

    /** The snippet pinned as the page's sticky header; null hides the header section. */
    val stickyHeaderSnippetData = MutableLiveData<StickyHeaderSnippetData?>()

    /** A new list of rows for the page. */
    val universalListUpdateEvent = MutableLiveData<UniversalListResponse?>()

    /** The stories the page opened, as they load. */
    val zStories = MutableLiveData<Resource<ZStoriesResponseData>>()

    /** Runs [action] after [card] was bookmarked, while the card is still on the page. */
    fun triggerBookmarkSuccessAction(card: RestaurantCardData?, action: ActionItemData?) {
        card ?: return
        handleClickAction(action)
    }

    /** The banner snippet above the results; null when there is none. */
    val bannerSnippetData = MutableLiveData<SnippetResponseData?>()

    /** The header snippet of the banner; null when there is none. */
    val bannerHeaderSnippetData = MutableLiveData<SnippetResponseData?>()

    /** Whether the last answer had a banner snippet; null before the first answer. */
    var isBannerSnippetDataPresent: Boolean? = null
        private set

    /** Whether the last answer had a banner header snippet; null before the first answer. */
    var isBannerHeaderSnippetDataPresent: Boolean? = null
        private set

    /** The last page answered. */
    val response = MutableLiveData<SearchAPIResponse?>()

    /** The scroll-to-top button's config. */
    val scrollToTopConfigData = MutableLiveData<ScrollToTopConfigData?>()

    /** The story the user tapped last (its id), whose state the story rail shows. */
    var clickedZStoryId: String? = null
        private set

    fun onUpdateStoryState(storyData: V2ImageTextSnippetDataType17) {
        clickedZStoryId = storyData.id
    }

    /** Whether the search bar hides its search icon. */
    val shouldHideSearchIcon = MutableLiveData<Boolean?>()

    /** Rows kept from the last visit, shown until the page's own load answers. */
    val cachedSearchResponseLiveData = MutableLiveData<List<UniversalRvData>?>()

    /** The page's background colour. */
    val pageBgColorLD = MutableLiveData<ColorData?>()

    /** Rows that stay below the search bar. */
    val stickySnippetDataBelowSearchBar = MutableLiveData<List<UniversalRvData>?>()

    /** How many filters are applied now. */
    val currentAppliedFiltersCountLD = MutableLiveData<Int?>()

    /** The filter pills' texts changed. */
    val updateFilterPillsTextEvent = MutableLiveData<Any?>()

    /** The image behind the page's header. */
    val headerBgImageData = MutableLiveData<ImageData?>()

    /** The page needs the user to log in. */
    val openLoginPageEvent = MutableLiveData<Any?>()

    /** A row to add to the list after a delay (ms). */
    val itemToAddWithDelayLD = MutableLiveData<Pair<UniversalRvData, Long>?>()

    /** Actions of accordion snippets, run by the page in order. */
    val accordionSnippetActionDataChannel = Channel<ActionItemData?>(Channel.UNLIMITED)

    private var preloadedResponse: SearchAPIResponse? = initModel?.piggyBackedPreloadedResponse
    private var previousSearchParams: String? = null
    private var previousSearchParamsV2: String? = null

    /** Loads the page from its start. */
    fun getInitialData() {
        previousSearchParams = null
        previousSearchParamsV2 = null
        load(RequestType.NORMAL)
    }

    /** Loads the next part of the page. */
    fun getLoadMoreData() = load(RequestType.LOAD_MORE)

    /** Loads the page again with the filters now chosen. */
    fun getDataWithAppliedFilters() = load(RequestType.FILTERS)

    /** Adds [params] to the params that each call of the page sends. */
    fun setCustomQueryParams(params: HashMap<String, Any>?) {
        params?.let { modalMap.putAll(it) }
    }

    /** Loads the page again: with the filters chosen when the page has shown results, else its first data. */
    fun refreshWithAppliedFilterOrGetInitalData() {
        if (response.value?.filterInfo != null) getDataWithAppliedFilters() else interactionReference.get()?.refreshOrLoadInitialData()
    }

    /** Loads the page again for the tab and filters now chosen; a cold refresh starts from the page's start. */
    fun refreshPageWithTabAndFilter(isCold: Boolean = false) {
        if (isCold) {
            previousSearchParams = null
            previousSearchParamsV2 = null
        }
        load(RequestType.TAB_REFRESH)
    }

    /** Shows [response] (the results that came with the tap that opened search) as the first page. */
    fun setInitialSearchResponse(response: SearchAPIResponse) {
        requestType = RequestType.NORMAL
        onResponse(response)
    }

    /** Shows [answer] as the first page; a prefetched one ([isPrefetched]) counts as a normal load. */
    fun handleSearchResponse(answer: SearchAPIResponse?, isPrefetched: Boolean) {
        if (answer == null) return
        if (isPrefetched) requestType = RequestType.NORMAL
        onResponse(answer)
    }

    /** The filters of the results shown (a prefetched answer's, or its own). */
    var filterInfo: FilterObject? = null

    /** The filter rail's list changed to [filter]: its pills' texts are drawn again. */
    fun updateCommonFilterList(filter: FilterObject?) {
        updateFilterPillsTextEvent.value = filter
    }

    /** The list rows of [results]; none falls back to [response]'s own results. */
    fun extractRvDataFromResult(results: List<SnippetResponseData>, response: SearchAPIResponse?): List<UniversalRvData> =
        SearchResultCurator.curateResults(results.ifEmpty { response?.results })

    /** Forgets the preloaded results, so the next tab load asks the server. */
    fun resetPreloadedResponse() {
        preloadedResponse = null
    }

    /** A tap on a promo row of the banner header runs the promo's click action. */
    override fun onPromoClicked(promoData: UniversalRvData) {
        handleClickAction((promoData as? MenuPromoV2Data)?.clickAction ?: (promoData as? MenuPromoV3Data)?.clickAction)
    }

    /** A tap on a result (an offer ticket row) runs its click action. */
    override fun onPromoTicketClicked(data: PromoTicketSnippetType11Data) = handleClickAction(data.clickAction)

    /** Runs a tap's [clickAction] in the page. */
    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, fragment = interactionReference.get() as? Fragment)
    }

    /** A tab of [data] was picked: it becomes the page's rail and the page loads that tab's rows. */
    override fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem) {
        data.items?.forEach { it.isSelected = it === item }
        baseTabSnippet = data
        interactionReference.get()?.onTabSnippetDataUpdated(data, searchKeyword, false, false, true, false)
    }

    /** The filters of the last answer, handed to the auto-suggestion screen. */
    fun createStrippedFilter(): FilterObject? = response.value?.filterInfo

    /** True when a filter change reloads only the rows below the filter rail (the last answer's filters say so). */
    fun shouldReloadDataBelowFilter(): Boolean = response.value?.filterInfo?.reloadDataBelowFilterRail == true

    /** True when a tab change of the page's rail reloads only the rows below it. */
    fun shouldReloadDataBelowCurrentTab(): Boolean = baseTabSnippet?.tabConfig?.reloadDataBelowTabRail == true

    /** True when a tab change of [tab] reloads only the rows below it. */
    fun shouldReloadDataBelowTabs(tab: BaseTabSnippet): Boolean = tab.tabConfig?.reloadDataBelowTabRail == true

    /** The position in [items] of the tab rail the user last used; -1 when it is not there. */
    fun findLastInteractedTabPosotion(items: List<UniversalRvData>): Int {
        val tabId = baseTabSnippet?.tabId ?: return -1
        return items.indexOfFirst { (it as? BaseTabSnippet)?.tabId == tabId }
    }

    /** True when a tab's first load asks the server: no results came preloaded with the page. */
    fun shouldAllowInitTabCall(): Boolean = preloadedResponse == null

    /** True when the filters a filter reload uses stay the page's own (the page's tab rail says not to pass them on). */
    fun getDontPropagateFilters(): Boolean = shouldReloadDataBelowCurrentTab()

    /** Whether the rail hides as the list scrolls down: only while the page has a tab rail that sticks, unless [force]. */
    fun shouldHideRailOnScrollDown(force: Boolean): Boolean =
        force || baseTabSnippet?.tabConfig?.shouldStickToTopOnScroll == true

    /** The search bar was tapped while it showed [query]: it becomes the search's keyword. */
    fun onSearchViewClicked(query: String?) {
        searchKeyword = query
    }

    /** The second button of a sticky image-text snippet was tapped: its action runs. */
    override fun onV2ImageTextSnippetType59Button2Clicked(button: ButtonData?) = handleClickAction(button?.clickAction)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) = handleClickAction(data?.rightIcon1?.clickAction)

    /** A filter pill was tapped: the page loads again with the filters now chosen. */
    override fun onPillClicked(pill: HorizontalPillRvData.PillItem) = getDataWithAppliedFilters()

    /** The row that replaces [item] for an update [event]: the event's row when it has the same id, else none. */
    fun handleItemUpdate(item: UniversalRvData, event: Any): UniversalRvData? {
        val id = (item as? IdentifiableData)?.id ?: return null
        return (event as? UniversalRvData)?.takeIf { (it as? IdentifiableData)?.id == id }
    }

    /** True when the page has a tab rail. */
    fun hasTabSnippetActive(): Boolean = baseTabSnippet != null

    private fun load(type: RequestType) {
        requestType = type
        dataProvider.value = Resource.loading()
        val data = SearchResultsAPIRequestData(
            lat = null,
            long = null,
            userSearch = searchKeyword,
            previousSearchParams = if (type == RequestType.LOAD_MORE) previousSearchParams else null,
            previousSearchParamsV2 = if (type == RequestType.LOAD_MORE) previousSearchParamsV2 else null,
            isEventTypeIncluded = initModel?.searchType == SearchResultType.EVENTS,
            requestMap = modalMap,
            version = 1,
            searchResultType = type
        )
        val url = type.url + "?" + BaseSearchResultsRepoImpl.getQueryString(data)
        searchApi.fetchSearchResults(url, null, "unsupported").enqueue(
            BaseSearchResultsRepoImpl.ResponseCallback(object : NetworkCallback<SearchAPIResponse> {
                override fun onSuccess(response: SearchAPIResponse) {
                    onResponse(response)
                }

                override fun onFailure(t: Throwable?) {
                    dataProvider.postValue(Resource.error(t?.message))
                }
            })
        )
    }

    private fun onResponse(answer: SearchAPIResponse) {
        searchID = answer.searchID ?: searchID
        hasMore = answer.hasMore == true
        previousSearchParams = answer.previousSearchParams
        previousSearchParamsV2 = answer.previousSearchParamsV2
        response.value = answer
        billBoardProvider.value = State(answer.billboard)
        answer.goldToggle?.let { goldToggleProvider.value = it }
        answer.searchBar?.let { searchBarData.value = it }
        answer.headerData?.let { headerDataLD.value = it }
        pageBgGradientLD.value = answer.pageBgGradient
        bottomContainerData.value = answer.bottomContainer
        isBannerSnippetDataPresent = answer.bannerSnippet != null
        isBannerHeaderSnippetDataPresent = answer.bannerHeaderSnippet != null
        bannerSnippetData.value = answer.bannerSnippet
        bannerHeaderSnippetData.value = answer.bannerHeaderSnippet
        dataProvider.value = Resource.success(curator.curate(answer))
    }

    /** True when the list ends with the footer once nothing more follows. */
    fun shouldShowFooter(): Boolean = !hasMore && response.value != null

    /** The footer that ends the list. */
    fun getFooterData(): UniversalFooterViewRenderer.FooterData = UniversalFooterViewRenderer.FooterData()

    /** The adapter of the page's text rows. */
    fun provideTextSnippetAdapter(): UniversalAdapter = UniversalAdapter(emptyList())
}
