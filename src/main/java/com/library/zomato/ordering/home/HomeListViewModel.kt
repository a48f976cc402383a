package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.network.ZStoriesApi
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import java.lang.ref.WeakReference
import java.util.LinkedList
import com.library.zomato.ordering.home.data.ScrollToTopConfigData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.data.action.OpenTabActionData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home list's state: loads its page through [repository] for a [requestType], turns each
 * answer into rows ([curator]) and hands them to the page ([listener]); it keeps the page's tabs,
 * filters and paging, and tells the page of its snippets' requests through [interactionHome].
 */
class HomeListViewModel(val repository: HomeRepository2) : ViewModel(), BaseTabSnippetView.Interaction,
    HorizontalPillView.Listener, ZV2ImageTextSnippetType59.Interaction, HomeListPrefetchHelper.FilterParamsProvider {
    var interactionHome: HomeInteraction? = null
    var listener: ViewModelListener? = null
    var curator: HomeListDataCurator = HomeListDataCurator()

    /** Why the page loads now; the page shows the answer accordingly. */
    var requestType: RequestType = RequestType.INITIAL
    var searchResultType: SearchResultType? = null
    var subTabPageType: String? = null

    /** Names the page this list shows: events addressed to another page's identifier are not for it. */
    var pageIdentifier: String? = null
    var isOfferPage: Boolean = false

    /** The gold mode the last load was made with. */
    var lastGoldToggleState: Boolean = false
        private set

    /** Whether the server has another page, as the last answer's has_more says. */
    var hasMore: Boolean = true
        private set

    var extraQueryParamsMap: HashMap<String, String>? = null
        private set
    var postBodyParams: String? = null
        private set

    /** The id of the search that gave the current page (the server's previous search params). */
    var searchID: String? = null
        private set

    /** The filters of the current page, as the server sent them. */
    var currentFilterInfo: FilterObject? = null
        private set

    /** The tab the user last picked, and the page's tab snippet. */
    var lastInteractedTabId: String? = null
        private set
    private var baseTabSnippet: BaseTabSnippet? = null

    private val storiesResponse = MutableLiveData<Resource<Pair<String?, ZStoriesResponseData?>>>()
    val zStoryDetailsNetworkResponseData: LiveData<Resource<Pair<String?, ZStoriesResponseData?>>> = storiesResponse

    /**
     * Fetches the stories that a tap on a story opens ([type], [clickAction]'s post body) from the
     * stories API; the answer goes to [zStoryDetailsNetworkResponseData] with [address] (the tapped
     * story's id), after a loading state.
     */
    fun getZStoryDetails(address: String?, type: String?, clickAction: OpenStoryClickActionData?) {
        storiesResponse.value = Resource.loading(Pair(address, null))
        RetrofitHelper.createService(ZStoriesApi::class.java)
            .getStoryDetails(type, clickAction?.postBody)
            .enqueue(object : Callback<ZStoriesResponseData> {
                override fun onResponse(call: Call<ZStoriesResponseData>, response: Response<ZStoriesResponseData>) {
                    val body = response.body()
                    storiesResponse.postValue(
                        if (response.isSuccessful && body != null) Resource.success(Pair(address, body))
                        else Resource.error(response.message(), Pair(address, null))
                    )
                }

                override fun onFailure(call: Call<ZStoriesResponseData>, t: Throwable) {
                    storiesResponse.postValue(Resource.error(t.message, Pair(address, null)))
                }
            })
    }

    private val delightFlow = MutableLiveData<OpenDelightFlowActionData?>()
    val delightFlowLD: LiveData<OpenDelightFlowActionData?> = delightFlow
    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateLD: LiveData<Boolean> = loadingState
    private val errorText = MutableLiveData<TextData?>()
    val errorPageLD: LiveData<TextData?> = errorText

    private val snippetList = MutableLiveData<List<UniversalRvData>>()
    /** The rows of each answer, as curated. */
    val snippetListLiveData: LiveData<List<UniversalRvData>> = snippetList
    private val stories = MutableLiveData<List<UniversalRvData>>()
    /** The story snippets (type 17) of each answer. */
    val storySnippets: LiveData<List<UniversalRvData>> = stories
    private val finishLoadMore = MutableLiveData<Boolean>()
    /** Posted once a next page's answer (or its failure) arrives. */
    val finishLoadMoreCallLD: LiveData<Boolean> = finishLoadMore
    private val tabData = MutableLiveData<BaseTabSnippet?>()
    /** The page's tab snippet after each answer. */
    val tabDataLD: LiveData<BaseTabSnippet?> = tabData
    private val appliedFiltersCount = MutableLiveData<Int>()
    /** How many of the page's filters are applied, after each answer. */
    val currentAppliedFiltersCountLD: LiveData<Int> = appliedFiltersCount

    // What the page's header, its search bar and its other rows receive; the page follows them.
    val triggerBookmarkSuccessActionLiveData: LiveData<ActionItemData> = MutableLiveData()
    val muteVideosLD: LiveData<Boolean> = MutableLiveData()
    val topHeaderSnippets: LiveData<SearchHeaderData?> = MutableLiveData()
    val searchbarTopData: LiveData<SearchBarTopData?> = MutableLiveData()
    val locationHeaderItems: LiveData<LocationHeaderPillData?> = MutableLiveData()
    val universalListUpdateEvent: LiveData<List<UniversalRvData>> = MutableLiveData()
    val deepLinkEvent: LiveData<EventWrapper<String>> = MutableLiveData()
    val itemToAddWithDelayLD: LiveData<UniversalRvData> = MutableLiveData()

    /** The item that the page adds after its delay, held until [triggerShowItemWithDelay] (null: none). */
    var itemToShowWithDelay: UniversalRvData? = null

    /** Hands the held item to the page (through [itemToAddWithDelayLD]), once. */
    fun triggerShowItemWithDelay() {
        val item = itemToShowWithDelay ?: return
        itemToShowWithDelay = null
        (itemToAddWithDelayLD as MutableLiveData).value = item
    }
    val updateFilterPillsTextEvent: LiveData<HashMap<String, Int>?> = MutableLiveData()
    val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> = MutableLiveData()
    val searchBarDataResource: LiveData<Resource<SearchBarData>> = MutableLiveData()
    val searchBarRightContainerResource: LiveData<Resource<SearchBarData>> = MutableLiveData()
    val shakeConfigLD: LiveData<Boolean> = MutableLiveData()

    private val scrollToTopConfig = MutableLiveData<ScrollToTopConfigData?>()
    /** The page's scroll-to-top tag, as the last answer gave it. */
    val scrollToTopConfigData: LiveData<ScrollToTopConfigData?> = scrollToTopConfig

    /** The footer the list ends with, when the server gives one. */
    var footerData: UniversalFooterViewRenderer.FooterData? = null
        private set

    /** The story snippets of the page, in the order the story line shows them. */
    val zStories = ArrayList<UniversalRvData>()

    /** The id of the story the user opened last. */
    var clickedZStoryId: String? = null

    private val pageObserver = Observer<Resource<SearchAPIResponse>> { onPageResource(it) }

    init {
        repository.pageData.observeForever(pageObserver)
    }

    override fun onCleared() {
        repository.pageData.removeObserver(pageObserver)
    }

    fun setExtraQueryParams(map: HashMap<String, String>?) {
        extraQueryParamsMap = map
    }

    fun setPostBodyParams(body: String?) {
        postBodyParams = body
    }

    /** Loads the page from its start again. */
    fun getInitialData() = getInitialData(RequestType.INITIAL)

    /** Loads the page from its start for [type] (a first load, a reload, a retry). */
    fun getInitialData(type: RequestType) {
        hasMore = true
        load(type)
    }

    /** Loads the next page at the end of the list. */
    /** Loads the feed again from its first page. */
    fun refresh() = getInitialData(RequestType.NORMAL)

    /** The list was pulled down: loads the feed again from its first page. */
    fun onPullToRefresh() = getInitialData(RequestType.PULL_TO_REFRESH)

    fun getLoadMoreData() {
        if (hasMore) load(RequestType.LOAD_MORE)
    }

    /** Loads the page again with the filters now applied. */
    fun getDataWithAppliedFilters() {
        hasMore = true
        load(RequestType.FILTERS)
    }

    /** Loads the page again for the tab now picked (after a filter change when [isAfterApplyingFilter]). */
    fun refreshPageWithTabAndFilter(isAfterApplyingFilter: Boolean) {
        hasMore = true
        load(if (isAfterApplyingFilter) RequestType.FILTERS else RequestType.TAB_REFRESH)
    }

    /** Keeps each tab's results (by tab id) and fetches the tabs beside the one picked ahead. */
    val prefetchHelper = HomeListPrefetchHelper(repository.api).also {
        it.coroutineScope = viewModelScope
        it.prefetchConfigs = HashMap()
        it.paramsProviderRef = WeakReference(this)
    }

    /** A prefetch carries the filter buttons' states, as the page's own loads do, and the tab's applied filters under "filters". */
    override fun getDefaultParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        modalMap.forEach { (key, state) -> if (state != null) params[key] = state }
        return params
    }

    override fun getFilterKey(): String = "filters"

    private fun load(type: RequestType) {
        requestType = type
        // A tab whose results are kept shows them (preFetchedResponseLiveData) without a request.
        val tabId = lastInteractedTabId
        if (type == RequestType.TAB_REFRESH && tabId != null && prefetchHelper.hasResults(tabId)) {
            val kept = prefetchHelper.getTrackedResult(tabId)
            hasMore = kept?.searchResponse?.hasMore == true
            (preFetchedResponseLiveData as MutableLiveData).value =
                curator.curate(SearchAPIResponse(null, kept?.results)).filterNot { it is TabSnippetType5Data }
            return prefetchAround(tabId)
        }
        lastGoldToggleState = BasePreferencesManager.getBoolean("gold_mode_status", false)
        loadingState.value = true
        // Once a tab is picked the page is that tab's: each request carries its open-tab action's post body.
        val tabAction = baseTabSnippet?.items?.firstOrNull { it.id == tabId }?.clickAction?.actionData as? OpenTabActionData
        repository.fetch(type, modalMap, tabAction?.let { HomeListPrefetchHelper.parsePostBody(it) })
    }

    private fun onPageResource(resource: Resource<SearchAPIResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                loadingState.value = false
                val response = resource.data
                // The answer's tab rails say how many tabs beside a picked one are fetched ahead.
                response?.tabsData?.forEachIndexed { i, tab -> tab.tabConfig?.prefetchConfig?.let { prefetchHelper.prefetchConfigs!!["$i"] = it } }
                val tabId = lastInteractedTabId
                if (requestType == RequestType.TAB_REFRESH && response != null && tabId != null) {
                    prefetchHelper.cacheSearchResponse(tabId, response, false, RequestType.TAB_REFRESH, null)
                    prefetchAround(tabId)
                }
                currentFilterInfo = response?.filterInfo ?: currentFilterInfo
                searchID = response?.previousSearchParams ?: searchID
                if (response?.scrollToTopConfig != null) scrollToTopConfig.value = response.scrollToTopConfig
                val curated = curator.curate(response)
                baseTabSnippet = curated.firstOrNull { it is BaseTabSnippet } as? BaseTabSnippet ?: baseTabSnippet
                // The page's tab rail shows above the list (tabDataLD), not among its rows.
                val rows = curated.filterNot { it is TabSnippetType5Data }
                hasMore = response?.hasMore == true
                if (requestType == RequestType.LOAD_MORE) finishLoadMore.value = true
                requestType = shownAs(requestType)
                snippetList.value = rows
                val storyRows = rows.flatMap { (it as? HorizontalRvData)?.horizontalListItems ?: listOf(it) }
                    .filterIsInstance<V2ImageTextSnippetDataType17>()
                if (storyRows.isNotEmpty()) {
                    zStories.clear()
                    zStories.addAll(storyRows)
                }
                stories.value = storyRows
                tabData.value = baseTabSnippet
                appliedFiltersCount.value = currentFilterInfo?.filterSections.orEmpty()
                    .sumOf { section -> section.filterItemList.orEmpty().count { it.isApplied } }
                listener?.onHomeDataLoaded(rows)
            }
            Resource.Status.ERROR -> {
                loadingState.value = false
                // A failed next page ends the list; any other failed load shows the page's failure.
                if (requestType == RequestType.LOAD_MORE) finishLoadMore.value = true
                else showErrorPage(resource.message?.let { TextData(it) })
            }
            Resource.Status.LOADING -> loadingState.value = true
        }
    }

    private fun prefetchAround(tabId: String) {
        if (prefetchHelper.shouldPrefetch()) prefetchHelper.triggerPreFetch(tabId, null, null, false)
    }

    /** Whether the filter rail hides while the list scrolls down: only when it does not stick always. */
    fun shouldHideRailOnScrollDown(isScrollingDown: Boolean): Boolean =
        isScrollingDown && currentFilterInfo?.shouldStickOn != "always"

    /** The page's filters to hand to the search screen (the ones the page has now). */
    fun createStrippedFilter(): FilterObject? = currentFilterInfo

    /**
     * How the page shows the answer to a load of [type]: a next page is added below the list
     * (BACKGROUND_REFRESH), a filter or tab load replaces the rows below the filters or tabs, any
     * other load replaces the list (NORMAL_REFRESH).
     */
    private fun shownAs(type: RequestType): RequestType = when (type) {
        RequestType.LOAD_MORE -> RequestType.BACKGROUND_REFRESH
        RequestType.FILTERS -> RequestType.FILTER_REFRESH
        RequestType.TAB_REFRESH -> RequestType.TAB_REFRESH
        RequestType.INITIAL, RequestType.NORMAL, RequestType.PULL_TO_REFRESH, RequestType.PRE_FETCH -> RequestType.NORMAL_REFRESH
        else -> type
    }

    /**
     * Fills [storyLine] with the story snippets of [stories]: the ones not watched first, then the
     * watched ones ([watchedStories]: their ids joined by '#'), each group in its order.
     */
    fun swapAndUpdateZStoryLine(
        storyLine: LinkedList<V2ImageTextSnippetDataType17>,
        watchedStories: String,
        stories: List<UniversalRvData>,
    ) {
        val watched = watchedStories.split("#").filter { it.isNotEmpty() }.toSet()
        val all = stories.filterIsInstance<V2ImageTextSnippetDataType17>()
        storyLine.clear()
        storyLine.addAll(all.filter { it.id !in watched })
        storyLine.addAll(all.filter { it.id in watched })
    }

    /** Shows the page's error with [text]. */
    fun showErrorPage(text: TextData?) {
        errorText.value = text
    }

    /** The tab snippet the page shows, if any. */
    fun getBaseTabSnippet(): BaseTabSnippet? = baseTabSnippet

    fun hasTabSnippetActive(): Boolean = baseTabSnippet != null

    /** Whether the page shows tabs now. */
    val isTabUiActive: Boolean
        get() = hasTabSnippetActive()

    /** Where the tab snippet the user last picked from sits in [items] (the first tab snippet if none was picked; -1 if none). */
    fun findLastInteractedTabPosotion(items: List<UniversalRvData>): Int {
        val picked = items.indexOfFirst { it is BaseTabSnippet && it.items?.any { tab -> tab.id == lastInteractedTabId } == true }
        return if (picked != -1) picked else items.indexOfFirst { it is BaseTabSnippet }
    }

    /** Whether a change of [data]'s tab reloads only the rows below it. */
    fun shouldReloadDataBelowTabs(data: BaseTabSnippet): Boolean {
        lastInteractedTabId = data.items?.firstOrNull { it.isSelected == true }?.id ?: lastInteractedTabId
        return data.tabConfig?.reloadDataBelowTabRail == true
    }

    fun shouldReloadDataBelowCurrentTab(): Boolean = baseTabSnippet?.tabConfig?.reloadDataBelowTabRail == true

    fun shouldCurrentTabStickOnTop(): Boolean = baseTabSnippet?.tabConfig?.shouldStickToTopOnScroll == true

    /**
     * A tab picked on the page's tab snippet: the list's scroll state is kept, the page hears of
     * the tab, and it loads again for it.
     */
    override fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem) {
        lastInteractedTabId = item.id
        baseTabSnippet = data
        prefetchHelper.tabItems[prefetchHelper.currentTabId] = data.items.orEmpty()
        val clickSteps: () -> Unit = {}
        clickSteps.onTabSnippetItemClicked21(this)
        clickSteps.onTabSnippetItemClicked22(this, item, data)
        isFirstTimeSwitchingParentTab = false
        refreshPageWithTabAndFilter(false)
    }

    /** True until the user first switches tabs on this page. */
    var isFirstTimeSwitchingParentTab: Boolean = true
        private set

    /** A tab that reloads only the rows below its rail keeps the page's filters to itself. */
    val dontPropagateFilters: Boolean
        get() = shouldReloadDataBelowCurrentTab()

    /** The pull-to-refresh spinner starts below the tab rail when tab [tabId]'s rail reloads only the rows below it. */
    fun setupSwipeRefreshUiOffset(tabId: String?) {
        val rail = baseTabSnippet?.takeIf { snippet -> snippet.items?.any { it.id == tabId } == true }
        interactionHome?.setupSwipeRefreshUiOffset(rail?.tabConfig?.reloadDataBelowTabRail == true)
    }

    /** Loads more items of the list's horizontal rails that can grow. */
    val horizontalListLoadMoreHelper = HorizontalListLoadMoreHelper(repository.api) { curator }

    /** The type of the tab this list sits under ("dish", "restaurant", …); it picks the loading shimmer. */
    var parentTabType: String? = null

    /** Placeholder rows shown while a dish grid loads. */
    val dishShimmerData: List<UniversalRvData> by lazy { shimmerRows(R.layout.shimmer_menu) }

    /** Placeholder rows shown while restaurant cards load. */
    val resShimmerData: List<UniversalRvData> by lazy { shimmerRows(R.layout.shimmer_home_order) }

    private fun shimmerRows(layout: Int): List<UniversalRvData> = List(3) {
        ShimmerCardData(NitroOverlayData().apply {
            overlayType = 3
            shimmerLayoutID = layout
        })
    }

    /** Whether the search screen this list opens suggests as the user types. */
    var enableAutoComplete: Boolean = false

    /** The filter buttons' (modals') states by their modal key, as the user last set them. */
    val modalMap = HashMap<String, Any?>()

    /** A filter button was tapped: its state is kept under [modalKey] and the page loads again with it. */
    fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState?) {
        if (modalKey == null) return
        modalMap[modalKey] = state
        getDataWithAppliedFilters()
    }

    /** A pill of the page's pill rail was tapped: the page loads again with the current filters. */
    override fun onPillClicked(pill: HorizontalPillRvData.PillItem) {
        getDataWithAppliedFilters()
    }

    private val snippetAction = MutableLiveData<ActionItemData>()

    /** The actions the list's snippets ask its page to run (e.g. a header button's). */
    val snippetActionLD: LiveData<ActionItemData> = snippetAction

    /** The header snippet's second button: its action goes to the page ([snippetActionLD]). */
    override fun onV2ImageTextSnippetType59Button2Clicked(button: ButtonData?) {
        button?.clickAction?.let { snippetAction.value = it }
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        data?.rightIcon1?.clickAction?.let { snippetAction.value = it }
    }

    /**
     * Rows or news of a load that reached the page from outside its own request: [PROGRESS] ends
     * the loader, [SUCCESS] shows [data], [ERROR] shows the error page.
     */
    fun dataReceived(data: List<UniversalRvData>?, type: DataReceivedEventType) {
        when (type) {
            DataReceivedEventType.PROGRESS -> loadingState.value = false
            DataReceivedEventType.SUCCESS -> {
                loadingState.value = false
                data?.let { snippetList.value = it }
            }
            DataReceivedEventType.ERROR -> {
                loadingState.value = false
                errorText.value = null
            }
        }
    }

    /** What the view model hands the page that shows the list. */
    interface ViewModelListener {
        /** The rows of a finished load, to show as the current request type says. */
        fun onHomeDataLoaded(data: List<UniversalRvData>)

        /** Draws [data] again where its rail shows it. */
        fun updateImageTextSnippet(data: V2ImageTextSnippetDataType9)
    }

    /** Makes the list's view model with its repository, curator, page listener and whether it is an offer page. */
    class Factory(
        private val repository: HomeRepository2,
        private val curator: HomeListDataCurator,
        private val listener: ViewModelListener?,
        private val interaction: HomeInteraction?,
        private val isOfferPage: Boolean,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeListViewModel(repository).also {
            it.curator = curator
            it.listener = listener
            it.interactionHome = interaction
            it.isOfferPage = isOfferPage
        } as T
    }
}
