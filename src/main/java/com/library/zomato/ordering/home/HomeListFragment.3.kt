package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import androidx.camera.camera2.internal.a3
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.faq.views.ClickDispatcher
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.SearchFragmentListener
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.concurrency.CoroutineScopes
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.AtomicActionListener
import com.zomato.ui.atomiclib.data.interfaces.AnimatableItem
import com.zomato.ui.atomiclib.utils.AdapterHelper
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.afterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.rv.data.StaggeredVerticalData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionExecutor
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.interfaces.SnippetClickListener
import com.zomato.ui.lib.data.interfaces.SnippetScrollListener
import com.zomato.ui.lib.data.interfaces.SnippetStateListener
import com.zomato.ui.lib.data.interfaces.SnippetVisibilityListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class HomeListFragment : LazyStubFragment(),
    HomeListViewModel.Communicator,
    SearchInteraction,
    SnippetClickListener,
    SearchFragmentListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    SnippetVisibilityListener,
    CoroutineScope,
    ActionExecutor,
    StickyHeaderDecoration.Callback,
    ActionListener,
    SearchTabListener,
    AutoScrollListener,
    SnippetStateListener,
    SnippetScrollListener,
    ActionResultListener,
    ActionHandler,
    ActionCallback,
    AtomicActionListener {


interface HomeListCallbacks {

    fun onResourceUpdate(resource: Resource<*>)

    fun onDataLoaded(tabkey: String?, resource: Resource<*>)

    fun hasPendingItems(): Boolean

    fun onTabSelected(position: Int?, regionNameForTabAnalytics: String?)

    fun setLocationHeaderPill(data: LocationHeaderPillData?)

    fun onSearchHeader(data: SearchHeaderData?, onActionCompleted: () -> Unit)

    fun setSearchBarTop(data: SearchBarTopData?)

    fun openDelightFlow(data: OpenDelightFlowActionData)

    fun onStoriesLoaded(resource: Resource<Pair<String,ZStoriesResponseData>>)
}

interface HomeListActions {

    fun isSearchActive(): Boolean

    fun getSearchResultCount(): Int?

    fun onSearchCleared()

    fun getSearchTrackingData(): SearchTrackingHelperData?

    fun setFilterApplied(apply: Boolean)

    fun clearPendingState()
    fun onHomeLoaded()
    fun onQueryChanged(query: String?)
}

interface RefreshCallback {
    fun onRefreshRequested2()
}

var adapterHelper: AdapterHelper? = null

var handler: Handler? = null

val cameraCallback: a3

lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

var errorOverlay: NitroOverlay<NitroOverlayData>? = null

val scrollDirectionListener: ScrollDirectionListener

var isRequestPending: Boolean = false

var hasLoaded: Boolean = false

var hasPendingScroll: Boolean = false

var isInitialised: Boolean = false

var listHelper: HomeListHelper? = null

var homeListViewModel: HomeListViewModel? = null

val scopeContext: CoroutineContext

val changeListener: RecyclerView.OnScrollListener

var recyclerView: Container? = null

var tabSnippetView: BaseTabSnippetView? = null

var pillView: HorizontalPillView? = null

var stickyHeader: StickyHeadContainer? = null

var tagView : ZTag? = null

var tabSnippetType7: ZTabSnippetType7? = null

val animController = BaseAnimControllerImpl()
var homeRepository: HomeRepository2? = null
val bounceBackManager = BounceBackManagerImpl()
val dataCurator = HomeListDataCurator()
val dynamicSnippetAnimations = ArrayList<DynamicSnippetAnimationConfig>()
var isSnapEnabled = false



 // Applies freshly loaded home data to the list according to the current request type.
 override fun onHomeDataLoaded(data: List<UniversalRvData>) {
        PerfTraceManager.startTrace("O2_HOME_RENDERED")
     JumboPerfTrace.startTrace("O2_HOME_RENDERED")
        // Animation configs are rebuilt on every load. Leftovers from an earlier load would point
        // at rows that no longer match.
        dynamicSnippetAnimations.clear()

        if (isSnapEnabled && viewModel.requestType != RequestType.LOAD_MORE) {

            // The removals below only happen when the incoming list is an ArrayList. For any other
            // list type the animations are still recorded, but the items stay in the data.
            val mData = data as? ArrayList<UniversalRvData>

            var offset = 0
            if (viewModel.requestType == RequestType.TAB_REFRESH) {
                // On a tab refresh the incoming list replaces only the tab section, so recorded
                // row indexes are shifted into adapter coordinates. For example, if the last
                // interacted tab sits at 12 in the adapter and at 2 in the new data, offset is 10
                // and a new row 5 is recorded as row 15. A negative lookup result counts as 0 on
                // either side.
                offset = Math.max(0, viewModel.findLastInteractedTabPosotion(adapter.items)) -
                    Math.max(0, viewModel.findLastInteractedTabPosotion(data))
            }

            // Items flagged to animate are collected and taken out of the incoming list
            mData?.let {
                it.forEachIndexed { vIndex, itemData ->

                    if (itemData is HorizontalPillRvData) {
                        itemData.horizontalListItems.forEachIndexed { hIndex, hPillItemData ->
                            if (hPillItemData is AnimatableItem) {
                                // Only items with an id that are explicitly marked to animate are
                                // collected; a null shouldAnimate counts as false.
                                if (hPillItemData.id != null && hPillItemData.shouldAnimate == true) {
                                    dynamicSnippetAnimations.add(
                                        DynamicSnippetAnimationConfig(
                                            hPillItemData,
                                            vIndex + offset,
                                            hIndex
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        if (itemData is AnimatableItem) {
                            if (itemData.id != null && itemData.shouldAnimate == true) {
                                dynamicSnippetAnimations.add(
                                    DynamicSnippetAnimationConfig(
                                        itemData,
                                        vIndex + offset,
                                        -1
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Removal runs from the highest row down so that taking out one row never shifts the
            // index of a row still waiting to be removed; ascending order would remove the wrong
            // items once the first removal shifts the list.
            dynamicSnippetAnimations.sortByDescending { it.vIndex }

            dynamicSnippetAnimations.forEach { animationConfig ->
                if(animationConfig.vIndex != -1 && animationConfig.hIndex != -1) {
                    (mData?.let { ListUtils2.getItemSafely(animationConfig.vIndex - offset, it) } as? HorizontalPillRvData)?.apply {
                        // Pill items are removed from inside their rail; the rail row itself stays
                        // in the list.
                        horizontalListItems?.removeAt(animationConfig.hIndex)
                    }
                } else if (animationConfig.vIndex != -1) {
                    // The stored index is in adapter coordinates, so the offset is subtracted
                    // again to reach the same row in the incoming list.
                    mData?.removeAt(animationConfig.vIndex - offset)
                }
            }
        }

        recyclerView?.run {
            // The render traces are stopped only once the list has laid out, so they measure until
            // the data is actually drawn and not just handed to the adapter.
            this.afterLayout {
                PerfTraceManager.stopTrace("O2_HOME_RENDERED", null)
                JumboPerfTrace.PageName.HOME.run {
                    JumboPerfTrace.stopTrace("O2_HOME_RENDERED", this, JumboPerfTrace.BusinessType.O2)
                    JumboPerfTrace.stopTrace("O2_DYNAMIC_SPLASH_HOME_LOADED", this, JumboPerfTrace.BusinessType.O2)
                    JumboPerfTrace.stopTrace("O2_NO_DYNAMIC_SPLASH_HOME_LOADED", this, JumboPerfTrace.BusinessType.O2)
                }
                recyclerView?.post(RenderedCallback(this@HomeListFragment))
            }
        }
        homeNitroOverlay.setOverlayType(0)
        homeNitroOverlay.data.setShimmerPhrasesArray(null)
        errorOverlay?.run {
            setOverlayType(0)
        }
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

        val keys = hashMapOf("SEARCH_TYPE" to "HOME", "REQUEST_TYPE" to viewModel.requestType.toString())
        HomeRvDataFinder.trackNoResultCard("HOME_PAGE_NO_RES_CARD", keys, data)
        val isTabSnippetActive = viewModel.hasTabSnippetActive()
        val baseTabSnippet = viewModel.getBaseTabSnippet()
        val paddingRes =
            if (isTabSnippetActive && baseTabSnippet is TabSnippetType5Data && baseTabSnippet.tabConfig?.shouldStickToTopOnScroll == true) {
                R.dimen.sushi_spacing_base
            } else if (baseTabSnippet is TabSnippetType7Data) {
                R.dimen.sushi_spacing_micro
            } else {
                R.dimen.sushi_spacing_base
            }
        pillView?.setPaddingDimens(top = paddingRes)
        when (viewModel.requestType) {
            RequestType.BACKGROUND_REFRESH -> {
                val filterInfo = viewModel.currentFilterInfo
                if (filterInfo?.reloadDataBelowFilterRail == true) {
                    val newData = data.toMutableList()

                    // If no MIXED_PILLS row exists, itemPos is -1 and the sublist is empty, so
                    // nothing is stripped. Otherwise every row up to and including the pill rail
                    // is dropped, keeping only content below the filter rail.
                    val itemPos =
                        data.indexOfFirst { it is ListTypeData && it.listType == "MIXED_PILLS" }
                    try {
                        // Any failure here, such as first() or last() on an empty list, falls back
                        // to appending the full incoming data.
                        newData.removeAll(newData.subList(0, itemPos + 1).toSet())

                        val isFirstStaggered = newData.first() is StaggeredVerticalData
                        // When the adapter already ends with a staggered block and the new data
                        // starts with one, leading staggered rows are skipped and only the rows
                        // after them are appended. A staggered row with a null itemList ends the
                        // whole method, so the steps after this point never run for that load.
                        if (adapter.items.last() is StaggeredVerticalData && isFirstStaggered) {
                            newData.forEachIndexed { index, staggeredData ->
                                if (staggeredData is StaggeredVerticalData) {
                                    if (staggeredData.itemList == null) {

                                        return

                                    }

                                } else{
                                    // This call runs for every non-staggered row, each time
                                    // appending from that row to the end, so later rows can be
                                    // appended more than once.
                                    HelperAdapter.addItems(adapter, newData.subList(index, newData.size))
                                }
                            }
                        } else
                            HelperAdapter.addItems(adapter, newData)
                    } catch (e: Exception) {
                        CrashLogger.log(e)
                        HelperAdapter.addItems(adapter, data)
                    }
                } else {
                    HelperAdapter.addItems(adapter, data)
                }

                bounceBackManager.resetState()
            }
            RequestType.TAB_REFRESH -> {
                replaceTabSection(data)
                animController.lastAnimatedPosition = -1
                bounceBackManager.resetState()
                HomeRvDataFinder.handleBounceBackData(bounceBackManager.bounceBackData)
                restorePendingActionForUpdate(true)
            }
            RequestType.NORMAL_REFRESH -> {
                stopRefreshing()
                adapter.setData(data)
                animController.lastAnimatedPosition = -1
                bounceBackManager.resetState()
                HomeRvDataFinder.handleBounceBackData(bounceBackManager.bounceBackData)
                restorePendingActionForUpdate(true)
            }
            RequestType.FILTER_REFRESH -> {
                val filterInfo = viewModel.currentFilterInfo
                if (filterInfo?.reloadDataBelowFilterRail == true) {
                    // This holds the position of the MIXED_PILLS row in the current adapter list,
                    // or null when there is no such row.
                    val newData = adapter.items
                        .mapIndexed { index, any -> index to any }
                        .find { it.second is ListTypeData && (it.second as ListTypeData).listType == "MIXED_PILLS" }?.first

                    if (newData != null) {

                        try {
                            // Everything from the pill rail to the end is replaced with the new
                            // data. The removal goes through a set, so an equal item found above
                            // the rail is also removed.
                            val pillsData = adapter.items.subList(newData, adapter.d())
                            adapter.items.removeAll(pillsData.toSet())
                            adapter.items.addAll(data)
                            adapter.k(newData, adapter.d())
                        } catch (e: Exception) {
                            CrashLogger.log(e)
                            adapter.setData(data)
                        }
                    } else {
                        adapter.setData(data)
                    }
                } else {
                    adapter.setData(data)
                }
                animController.lastAnimatedPosition = -1
                bounceBackManager.resetState()
                HomeRvDataFinder.handleBounceBackData(bounceBackManager.bounceBackData)
                restorePendingActionForUpdate(true)
            }
            RequestType.SEARCH_REFRESH, RequestType.FRAGMENT_REFOCUS -> {
                val homeActions = getFromParent(HomeListActions::class.java)
                homeActions?.onHomeLoaded()

                // A result of at most two rows is checked for an error card, and its title text is
                // reported as the current query.
                if (data.size <= 2) {
                    val errorData = data.find {
                        it is ErrorType1Renderer.ErrorType1RVData
                    }

                    if (errorData != null) {
                        getFromParent(HomeListActions::class.java)?.onQueryChanged(
                            (errorData as? ErrorType1Renderer.ErrorType1RVData)?.errorData?.titleData?.text
                        )
                    }
                }

                adapter.setData(data)
                animController.lastAnimatedPosition = -1
                handler?.postDelayed(cameraCallback, 600L)
                HomeRvDataFinder.handleBounceBackData(bounceBackManager.bounceBackData)
                // A configured tag is shown with a click dispatcher. Without a config or tag data,
                // the scroll listener is registered instead.
                viewModel.getScrollToTopConfigData().value?.run {
                    tagData?.let {
                        HomeRvDataFinder.setTagData(it, tagView)
                        tagView?.run {
                            setOnClickListener(ClickDispatcher(2, it, this@HomeListFragment))
                        }
                    } ?: recyclerView?.p0(changeListener)
                } ?: run {
                    recyclerView?.p0(changeListener)
                }
                tagView?.setVisibility( View.GONE)
                restorePendingActionForUpdate(true)
            }
            else -> {}
        }
        val horizontalRvData = adapter.items.filter {
            it is HorizontalRvData && ListUtils2.getItemSafely(0, it.horizontalListItems) is V2ImageTextSnippetDataType17
        }
        val progressiveImageViewData = horizontalRvData.firstOrNull()?.let {
            (it as? HorizontalRvData)?.horizontalListItems?.getOrNull(0)?.let { snippetData ->
                snippetData as? V2ImageTextSnippetDataType17

            }
        }

        val imageStatus = progressiveImageViewData?.progressiveImageData?.loadingState
        // The story auto-open runs only once per session flag. The flag is cleared before posting,
        // so later loads do not trigger it again, and it only runs when the first story image is
        // unclicked or has no state yet.
        if (BasePreferencesManager.getBoolean(
                "is_story_session_new",
                true
            ) && progressiveImageViewData != null && (imageStatus == ProgressiveImageView.Status.UNCLICKED
                    || imageStatus == null)
        ) {
            BasePreferencesManager.putBoolean("is_story_session_new", false)
            handler?.postDelayed(
                com.appsflyer.internal.a_2(progressiveImageViewData, 3, this, imageStatus),
                500L
            )
        }

        val currentTime = System.currentTimeMillis()
        val lastTrackTime = BasePreferencesManager.getLong(
            "drafts_count_track_timestamp",
            0L
        )
        // 864000000 ms is 10 days. The check compares against the stored timestamp, where a
        // missing value reads as 0 and so always passes.
        if (currentTime - lastTrackTime >= 864000000L) {
            CoroutineScopes.backgroundScope.launch {
            }
        }

        // The queued animations are played 500 ms later only for snap loads that collected some.
        // Otherwise the list is emptied so stale configs cannot be replayed.
        if (isSnapEnabled && viewModel.requestType != RequestType.LOAD_MORE && dynamicSnippetAnimations.isNotEmpty())
        {
            handler?.postDelayed(androidx.camera.video.s(this@HomeListFragment, 8), 500L)
        }else
        {
            dynamicSnippetAnimations.clear()
        }


    }

}
