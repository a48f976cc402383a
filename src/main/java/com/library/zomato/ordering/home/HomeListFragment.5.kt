package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.view.View
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.home.SearchTabListener
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchBarListener
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHandler
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.BounceBackStateHandler
import com.zomato.ui.lib.data.action.LazyLoadHandler
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.RefreshOffsetHandler
import com.zomato.ui.lib.data.action.ScrollStateProvider
import com.zomato.ui.lib.data.action.ScrollToBounceBackHandler
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.data.interfaces.BounceBackListener
import com.zomato.ui.lib.data.interfaces.InteractiveSnippetListener
import com.zomato.ui.lib.data.interfaces.StickyTabListener
import com.zomato.ui.lib.data.interfaces.TabSnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetViewRendererType1
import java.util.LinkedList

open class HomeListFragment : LazyStubFragment(),
    HomeListViewModel.ViewModelListener,
    SearchBarListener,
    TabSnippetInteractionListener,
    SearchTabListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    InteractiveSnippetListener,
    kotlinx.coroutines.d0,
    ScrollToBounceBackHandler,
    StickyHeaderHandler.Listener,
    BounceBackStateHandler,
    HomeFragmentListener,
    AutoScrollListener,
    BounceBackListener,
    StickyTabListener,
    RefreshOffsetHandler,
    ScrollStateProvider,
    LazyLoadHandler,
    ActionItemListener {

    interface HomeListCallbacks {
        fun onStoriesLoaded(resource: Resource<Pair<String, ZStoriesResponseData>>)
        fun hasPendingItems(): Boolean
        fun setSearchBarTop(data: SearchBarTopData?)
        fun updateHeader(index: Int?, id: String?)
        fun setLocationHeaderPill(data: LocationHeaderPillData?)
        fun onSearchHeader(data: SearchHeaderData?, callback: () -> Unit)
        fun onResourceUpdate(resource: Resource<*>)
        fun onDataLoaded(key: String?, resource: Resource<*>)
        fun openDelightFlow(data: OpenDelightFlowActionData)
    }

    interface RefreshCallback {
        fun onRefreshRequested()
    }

    var isLoading: Boolean = false
    var pendingSnippetIds: List<String>? = null
    lateinit var viewModel: HomeListViewModel
    var recyclerView: Container? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var pillView: HorizontalPillView? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var tabSnippetType3: TabSnippetType3? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var tabSnippetType7: ZTabSnippetType7? = null
    var tabSnippetType8: ZTabSnippetType8? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var emptyStateView: View? = null
    var headerImageSnippet: ZV2ImageTextSnippetType59? = null
    var tagView: ZTag? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    val bounceBackManager = BounceBackManagerImpl()
    val stickyHeaderHandler: SearchStickyHeaderLogicHandler
    val scrollDirectionListener: ScrollDirectionListener
    val pageId: String
    val innerCallback: InnerCallback

    fun updateStickyHeaders(currentPosition: Int, forceUpdate: Boolean) {
        // Skipped while the fragment is detached, since the sticky header logic reads from the
        // view model and views that exist only while attached.
        if (!isAdded) return

        stickyHeaderHandler.updateStickyHeader(
            spaceProvider = expandCollapseLayout,
            adapter = adapter,
            searchHeaderList = listOf(
                pillView,
                headerImageSnippet,
                tabSnippetType5,
                tabSnippetType3,
                tabSnippetType8,
                tabSnippetType7
            ),
            modalMap = viewModel.modalMap,
            forceUpdate = forceUpdate,
            data2 = secondTabSnippetType5,
            emptyStateView = emptyStateView,
            position = currentPosition,
            shouldShowHeader = shouldShowHeader(),
            filterInfo = viewModel.filterInfo
        )
    }

    final override fun onTabSnippetChanged(
        data: BaseTabSnippet,
        selectedTabId: String?,
        isTopTab: Boolean,
        shouldRescheduleRequest: Boolean,
        isRailReselect: Boolean?,
        isChangeOnScroll: Boolean?
    ) {
        // When the view model says this tab change needs no reload below the tabs, the work is
        // posted to the list's message queue so it runs after the current layout pass, and the
        // full page refresh below is skipped.
        if (viewModel.shouldReloadDataBelowTabs(data).not()) {
            recyclerView?.post(
                ReloadBelowTabsRunnable(
                    this,
                    isScroll = isTopTab,
                    isUserAction = shouldRescheduleRequest,
                    isPillSelected = isRailReselect
                )
            )
            return
        }
        HomeRvDataFinder.setTagVisibility(tagView, false)
        // Rebinds the last interacted tab only when it should stick on top and its index is within
        // the adapter; an index of -1 or one past the end is ignored.
        viewModel.findLastInteractedTabPosotion(adapter.items).takeIf {
            viewModel.shouldCurrentTabStickOnTop() && it in 0 until adapter.itemCount
        }?.let {
            // A payload update rebinds just the tab state instead of the whole row.
            adapter.notifyItemChanged(it, BaseTabSnippetView.UpdateTabPayload)
        }
        // Page defaults are reset before the refresh so the new request starts from them and not
        // from the previous tab's state.
        loadPageDefaults()
        viewModel.refreshPageWithTabAndFilter(false)
    }

    final override fun onInteractiveSnippetAction(
        actionData: ActionItemData?
    ) {
        // Only the first interactive snippet in the list gets the action; with none present (index
        // -1) or a null action nothing happens.
        adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }.takeIf {
            it != -1
        }?.let {position ->
            actionData?.let {
                adapter.notifyItemChanged(
                    position, InteractiveSnippetViewRendererType1.SnippetPayload.ActionItemPayload(it)
                )
            }
        }

    }

    final override fun updateRefreshOffset(isTopTab: Boolean) {
        // Uses the tab rail's measured height only when it has been laid out (height > 0); before
        // layout it counts as 0 and the refresh offset is left unchanged.
        val tabSnippetHeight = if (tabSnippetView?.height ?: 0 > 0) {
            tabSnippetView?.height ?: 0
        } else {
            0
        }
        // With a 120px rail, a top tab gives offsets (120, 240) so the refresh indicator starts
        // below the rail; otherwise (0, 240) starts it at the top.
        if (tabSnippetHeight > 0) {
            if (isTopTab) {
                swipeRefreshLayout?.g(
                    tabSnippetHeight,
                    tabSnippetHeight * 2
                )
            } else {
                swipeRefreshLayout?.g(
                    0,
                    tabSnippetHeight * 2
                )
            }
        }
    }

    fun fetchInitialData(type: RequestType) {
        // Ignored when not attached, so a retry tap on a stale overlay does not start a request.
        if (isAdded) {
            viewModel.getInitialData(type)
        }
    }

    final override fun isBounceBackVisible(): Boolean = bounceBackManager.isBounceBackVisible()

    final override fun openSearch(text: String?, category: String?, subCategoryName: String?, source: String?) {
        val context = context
        context?.let {
            val extraTrackingParams = viewModel.extraQueryParamsMap
            val trackingParams = extraTrackingParams?.get("page_type")
            val initModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(viewModel.searchID, trackingParams)
            val filterInfo = viewModel.createStrippedFilter()
            // This runs before the search screen opens, on the activity it is launched from.
            activity?.let { activity ->
                androidx.core.app.c_2.a(activity).b()
            }
            AutoSuggestionV14Activity.openAutoSuggestion(
                it,
                null,
                initModel,
                filterInfo,
                null,
                text,
                category,
                subCategoryName,
                viewModel.extraQueryParamsMap,
                null,
                source,
                null,
                viewModel.enableAutoComplete
            )
        }
    }

    final override fun isScrollEnabled(): Boolean {
        return scrollDirectionListener.isScrolledUp
    }

    fun refreshIfGoldChanged() {
        // Only acts while the fragment is visible, resumed and marked loading. isLoading is
        // cleared after the refetch, so one gold toggle causes at most one refetch until isLoading
        // is set again.
        if (userVisibleHint && isResumed && isLoading) {
            val isGoldUser = BasePreferencesManager.getBoolean("gold_mode_status", false)
            // Refetches only when the stored gold flag differs from the state the view model last
            // loaded with.
            if (isGoldUser != viewModel.lastGoldToggleState) {
                fetchNormalRequest()
                isLoading = false
            }
        }
    }

    final override fun hasStickyHeader(): Boolean {
        return true
    }

    final override fun animateInteractiveButton() {
        // The button is reset only when the first interactive snippet has an animate button set.
        adapter.items.indexOfFirst {
            it is InteractiveSnippetDataType1
        }.takeIf {
            it != -1
        }?.let {position ->
            (adapter.getItem(position) as? InteractiveSnippetDataType1)?.animateButton?.let {
                (adapter.getItem(position) as? InteractiveSnippetDataType1)?.setDefaultButton(it)
            }
        }

    }

    // Replaces the items below the matching tab rail with the new data, else sets the whole list.
    fun replaceTabSection(data: List<UniversalRvData>) {
        try {
            // If the new data holds no tab snippet the index is -1, getItemSafely gives null, and
            // the first branch matches only an adapter tab whose tabId is also null.
            val tabSnippetIndex = data.indexOfFirst { it is BaseTabSnippet }
            val replaceData = (ListUtils2.getItemSafely(tabSnippetIndex, data) as? BaseTabSnippet)
            adapter.items.indexOfFirst {
                it is BaseTabSnippet && it.tabId == replaceData?.tabId
                && (it.tabConfig?.reloadDataBelowTabRail == true)
            }.takeIf {
                it >= 0 && it < adapter.itemCount
            }?.let { absoluteIndex ->
                adapter.items.removeAll(adapter.items.subList(absoluteIndex + 1, adapter.itemCount).toList())
                adapter.items.addAll(data.subList(tabSnippetIndex + 1, data.size))
                // Only the replaced range, from the row after the rail to the end, is signalled to
                // the adapter.
                adapter.k(absoluteIndex + 1, adapter.itemCount)
                return
            }
            // Fallback for when the new data carries no matching rail: content is placed below the
            // last interacted tab, provided that tab reloads the data below it.
            val lastInteractedIndex = viewModel.findLastInteractedTabPosotion(adapter.items)
            (ListUtils2.getItemSafely(lastInteractedIndex, adapter.items) as? UniversalRvData)?.let { firstPair ->
                if (firstPair is BaseTabSnippet && firstPair.tabConfig?.reloadDataBelowTabRail == true) {
                    adapter.items.removeAll(
                        adapter.items.subList(
                            lastInteractedIndex + 1,
                            adapter.itemCount
                        ).toList()
                    )
                    (adapter.items).addAll(
                        data.subList(
                            if (data.firstOrNull() is SnippetConfigSeparatorType) 1
                            else 0,
                            data.size
                        )
                    )
                    adapter.k(lastInteractedIndex + 1, adapter.itemCount)
                    return
                }
            }
            // Without any reloadable rail the whole list is replaced.
            adapter.setData(data)
        } catch (e: Exception) {
            adapter.setData(data)
        }
    }

    final override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    fun resetHeaderSnippet() {
        getFromParent(HomeListCallbacks::class.java)?.onSearchHeader(
            null
        ) {}
    }

    final override fun scrollToBounceBack(actionData: ScrollToBounceBackSnippetActionData) {
        bounceBackManager.scrollToBounceBack(actionData)
    }

    fun updateHorizontalLists(targetItems: LinkedList<UniversalRvData>?) {
        // Only horizontal lists whose first item is a V2ImageTextSnippetDataType17 get the target
        // items; other horizontal lists stay as they are. The list is changed in place by index,
        // so its size does not change during the loop.
        adapter.items.forEachIndexed { index, pair ->
            if (pair is HorizontalRvData) {
                val d = pair.horizontalListItems?.let {
                    ListUtils2.getItemSafely(0, it)
                }
                when (d) {
                    is V2ImageTextSnippetDataType17 -> {
                        pair.horizontalListItems = targetItems
                        adapter.h(index)
                    }
                }
            }
        }
    }

    final override fun onBounceBackStart() {
        bounceBackManager.onBounceBackStart()
    }

    final override fun onBounceBackStop() {
        bounceBackManager.onBounceBackStop()
    }

    fun showShimmerOverlay(overlay: NitroOverlay<NitroOverlayData>, type: RequestType) {
        val overlayData = NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            // The shimmer is dark only when the fragment arguments ask for forced night mode;
            // missing arguments count as false.
            setShimmerDark(arguments?.getBoolean("force_night_mode", false) ?: false)
            shimmerLayoutID = com.application.zomato.R.layout.shimmer_home_order
        }
        overlay.setItem(overlayData)
        // Tapping the overlay retries the initial request with the same request type that was
        // shown.
        overlay.setOverlayClickInterface { fetchInitialData(type) }
    }
}
