package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.repo.HomeListRepository
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchPageListener
import com.library.zomato.ordering.uikit.OrderingTracker
import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.search.SearchBarActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.SearchClickHandler
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.AlertPopupHandler
import com.zomato.ui.lib.data.action.BounceBackSnippetHandler
import com.zomato.ui.lib.data.action.DelightFlowHandler
import com.zomato.ui.lib.data.action.ErrorPageHandler
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.SearchErrorHandler
import com.zomato.ui.lib.data.interfaces.AnimationVisibilityListener
import com.zomato.ui.lib.data.interfaces.CompletelyVisibleItemsTracker
import com.zomato.ui.lib.data.interfaces.SnippetVisibilityHost
import com.zomato.ui.lib.data.interfaces.TabPillPositionProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class HomeListFragment : LazyStubFragment(),
    HomeListViewModel.ViewListener,
    SearchBarActionListener,
    SnippetVisibilityHost,
    SearchPageListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    CompletelyVisibleItemsTracker,
    CoroutineScope,
    AlertPopupHandler,
    StickyHeaderDecoration.Listener,
    DelightFlowHandler, SearchTabListener, AutoScrollListener,
    AnimationVisibilityListener, TabPillPositionProvider, SearchErrorHandler, BounceBackSnippetHandler, ErrorPageHandler, SearchClickHandler {

    /**
     * Coroutines started through this scope run on the main thread by default.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Set once a tab is chosen, and otherwise tracks whether a filter is currently applied.
     */
    var hasLoaded = false
    /**
     * Holds the current visibility tracking job so a newer request can cancel it.
     */
    var loadJob: Job? = null
    var homeRepository: HomeListRepository? = null
    lateinit var viewModel: HomeListViewModel

    interface HomeListCallbacks {
        fun onDataLoaded(url: String?, resource: Resource<*>)
        fun onResourceUpdate(data: Resource<*>)
        fun setLocationHeaderPill(data: LocationHeaderPillData?)
        fun onSearchHeader(data: SearchHeaderData?, onPillClick: (() -> Unit))
        fun onTabSelected(position: Int?, id: String?)
        fun hasPendingItems(): Boolean
        fun setSearchBarTop(data: SearchBarTopData?)
        fun onStoriesLoaded(storiesResource: Resource<Pair<String, ZStoriesResponseData>>)
        fun openDelightFlow(data: OpenDelightFlowActionData)
    }

    interface RefreshCallback {
        fun onRefreshRequested2()
    }

    lateinit var adapter: UniversalAdapter
    var recyclerView: Container? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var pillView: HorizontalPillView?=null
    var stickyHeader: StickyHeadContainer?=null
    var expandCollapseLayout: ZExpandCollapseLayout?=null

    var tabSnippetType3: TabSnippetType3? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var tabSnippetType7: ZTabSnippetType7? = null
    var tabSnippetType8: ZTabSnippetType8? = null

    var progressView: View? = null

    val animController = BaseAnimControllerImpl()
    val bounceBackManager = BounceBackManagerImpl()

    interface HomeListActions {
        fun setFilterApplied(v: Boolean)
        fun clearPendingState()
        fun isSearchActive(): Boolean
        fun onQueryChanged(query: String?)
        fun onSearchCleared()
        fun onHomeLoaded()
        fun getSearchTrackingData(): SearchTrackingHelperData?
        fun getSearchResultCount(): Int?
    }

    fun isStickyHeaderPinned(): Boolean {
        val searchResultCount = getFromParent(HomeListActions::class.java)?.getSearchResultCount()
        // Only the first candidate in adapter order is considered. Pills qualify when the current
        // filter has no stick rule or the rule is "always"; tab snippets qualify only when their
        // config asks to stick on scroll.
        val pillPosition = adapter.items.let {
            it.filter { rvData ->
                when (rvData) {
                    is HorizontalPillRvData -> viewModel.getCurrentFilterInfo()?.shouldStickOn == null ||
                            viewModel.getCurrentFilterInfo()?.shouldStickOn == "always"
                    is BaseTabSnippet -> rvData.tabConfig?.shouldStickToTopOnScroll == true
                    else -> false
                }
            }
        }.firstOrNull()

        // Maps the data item to the view that renders it. A tab data type without a matching view
        // here yields null and is treated as not pinned.
        val stickyPosition = when (pillPosition) {
            is HorizontalPillRvData -> pillView
            is TabSnippetType7Data -> tabSnippetType7
            is TabSnippetType5Data -> tabSnippetType5
            is TabSnippetType3Data -> tabSnippetType3
            is TabSnippetType8Data -> tabSnippetType8
            else -> null
        }
        // A sticky view that is missing or has not been laid out yet (height zero) cannot be
        // pinned, so the screen position check is skipped entirely.
        if ((stickyPosition?.height ?: 0) <= 0) return false
        val location = IntArray(2)
        stickyPosition?.getLocationOnScreen(location)

        val yPosition = location.getOrNull(1)
        // The on-screen top of the sticky view is adjusted by its own top margin and by the top
        // padding of the expand/collapse layout, so the value reflects where the header box itself
        // starts rather than the view's drawn content.
        val stickyPositionHeight =  yPosition?.minus((stickyPosition?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) //deducting margin above stickyHeader
            ?.minus(expandCollapseLayout?.paddingTop ?: 0) //deducting padding above stickyHeader

        // With no value from the parent or no measurable position, the progress view is hidden and
        // the header is reported as not pinned.
        if (searchResultCount == null || stickyPositionHeight == null) {
            progressView?.visibility = View.GONE
            return false
        }

        // The header counts as pinned only when the adjusted position equals the value reported by
        // the parent and the list has scrolled away from its top; at offset zero the header is
        // sitting in its natural place, not stuck.
        return if(searchResultCount == stickyPositionHeight){
            recyclerView?.computeVerticalScrollOffset() != 0
        } else {
            false
        }
    }

    override fun onSearchBarClicked(
        actionItemData: ActionItemData?,
        trackingData: List<TrackingData>?,
        query: String?,
        flag: Boolean?
    ) {
        val clickActionData = actionItemData?.actionData as? OpenSearchClickActionData
        val placeholderText = clickActionData?.placeHolder?.text
        // The navigation icon reuses the search bar's own action data as its click action.
        val navigationIcons = arrayListOf(NavigationIconData().apply {
            clickAction = ActionItemData(null, actionItemData?.actionData)
        })
        val stateProviderData = AutoSuggestionStateProviderData(navigationIcons)
        // When tracking data is present a tap event is sent and the source is left null; only an
        // untracked click is tagged as coming from the search bar.
        val source = if (!trackingData.isNullOrEmpty()) {
            OrderingTracker.trackEvent(BaseTrackingData.createFrom(trackingData), "tap", null, null, null)
            null
        } else {
            "search_bar"
        }
        val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
            viewModel.getSearchID(),
            viewModel.getExtraQueryParamsMap()?.get("page_type"),
            false,
            source
        )
        // The search screen is started only from an activity that is still alive, to avoid
        // launching from one that is finishing or destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            if (query.isNullOrEmpty()) {
                androidx.core.app.c_2.a(it).b()
            }
            AutoSuggestionV14Activity.start(
                it, query, trackingInitModel, viewModel.createStrippedFilter(), stateProviderData,
                null, null, placeholderText, null, null, null, clickActionData, flag
            )
        }
    }

    override fun showAlertPopup(data: CustomAlertPopupData?) {
        // The popup is shown only when the fragment is attached and its activity is alive, and
        // only for non-null data.
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            data?.let {
                // Fails fast when the popup communicator has not been initialised
                androidx.compose.foundation.text.selection.c_2.e
                BaseAlertPopupUtils.showPopup(
                    "ExampleApp",
                    WeakReference(activity),
                    data,
                    null,
                    alertPopupListener(data, this)
                )
            }
        }
        adapter.items.forEach {
            if (it is InteractiveSnippetDataType1) {
                return
            }
        }
    }

    override fun onTabSelected(position: Int?, tabId: String?) {
        // Selecting a tab marks the list as loaded before the parent is told.
        hasLoaded = true
        getFromParent(SearchTabListener::class.java)?.onTabSelected(position, tabId)
    }

    override fun setFilterApplied(applied: Boolean) {
        // The loaded flag follows whether a filter is applied, and visibility is then
        // re-dispatched as resumed so on-screen items are reported again after the list changes.
        hasLoaded = applied
        notifyVisibilityChanged(Lifecycle.State.RESUMED)
        getFromParent(HomeListActions::class.java)?.setFilterApplied(applied)
    }

    override fun getSearchTrackingData(): SearchTrackingHelperData? {
        return getFromParent(HomeListActions::class.java)?.getSearchTrackingData()
    }

    override fun onSearchHeader(data: SearchHeaderData?, onPillClick: (() -> Unit)) {
        onHeaderData(data)
        // New header data can change which view sticks, so the sticky container is reset and fully
        // visible items are recomputed before the parent is informed.
        stickyHeader?.resetStickyView()
        notifyCompletelyVisibleItemEvent()
        getFromParent(SearchTabListener::class.java)?.onSearchHeader(data, onPillClick)
    }
    override fun onTabsTypeDecided(tabsType: Int?) {
        getFromParent(SearchTabListener::class.java)?.onTabsTypeDecided(tabsType)
    }

    /**
     * No-op by default; subclasses override it to react to header data.
     */
    open fun onHeaderData(data: SearchHeaderData?){}

    /**
     * These header calls are forwarded to the parent HomeFragment and are dropped when there is no
     * such parent.
     */
    override fun setSearchBarTop(data: SearchBarTopData?) {
        getFromParent(HomeFragment::class.java)?.setSearchBarTop(data)
    }

    override fun setLocationHeaderPill(data: LocationHeaderPillData?) {
        getFromParent(HomeFragment::class.java)?.setLocationHeaderPill(data)
    }

    override fun onStoriesLoaded(storiesResource: Resource<Pair<String, ZStoriesResponseData>>) {
        getFromParent(HomeFragment::class.java)?.onStoriesLoaded(storiesResource)
    }

    /**
     * Search is always enabled for this list.
     */
    override fun isSearchEnabled(): Boolean {
        return true
    }

    override fun isPillAboveTab(baseTabSnippet: BaseTabSnippet?): Boolean {
        val pillIndex = adapter.items.indexOfFirst { it is HorizontalPillRvData }  // Find the index of PillRV
        val tabIndex = adapter.items.indexOfFirst { it is BaseTabSnippet && it.tabId == baseTabSnippet?.tabId }  // Find the index of TabSnippetRV
        // A missing pill or tab gives an index of -1. With no pill the result is always false;
        // with a pill but no matching tab it is always true.
        return pillIndex > tabIndex  // Check if Pill comes after TabSnippet
    }

    /**
     * Only horizontal lists whose first item is a V2ImageTextSnippetDataType17 get a payload
     * update, and only for that first item; other rows are left alone.
     */
    fun refreshHorizontalImageItems(){
        adapter.items?.forEachIndexed { i, rvData ->
            if(rvData is HorizontalRvData && rvData.horizontalListItems?.let { ListUtils.getItemAt(0, it) } is V2ImageTextSnippetDataType17){
                adapter.updateItemPayload(i, HorizontalListVR.HorizontalVRPayload.ItemUpdate(0, rvData.horizontalListItems?.let { ListUtils.getItemAt(0, it) } as? V2ImageTextSnippetDataType17))
            }
        }
    }

    override fun onShowErrorPage(text: TextData?) {
        viewModel.showErrorPage(text)
    }

    override fun onSearchError(text: TextData?) {
        // A search error only signals a progress event to the view model with no data; the text is
        // not used.
        viewModel.dataReceived(null, DataReceivedEventType.PROGRESS)
    }


    override fun addBounceBackSnippet(addBounceBackSnippetData: AddBounceBackSnippetActionData?) {
        bounceBackManager.addBounceBackSnippet(addBounceBackSnippetData)
    }

    override fun getBounceBackOffset(): Int {
        return bounceBackManager.getBounceBackOffset()
    }

    /**
     * Forwarded to the parent callbacks; nothing happens when there are none.
     */
    override fun openDelightFlow(delightFlowActionData: OpenDelightFlowActionData) {
        getFromParent(HomeListCallbacks::class.java)?.openDelightFlow(delightFlowActionData)
    }

    //<editor-fold desc="Visibility Calculator">
    fun notifyCompletelyVisibleItemEvent() {
        // Only one visibility tracking pass runs at a time; a new request cancels the one still in
        // flight so stale results are not reported.
        if (loadJob?.isActive == true) {
            loadJob?.cancel(null)
        }
        takeIf { it.isAdded }?.let { safeFrag ->
            safeFrag.activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    // Tracking runs off the main thread on the fragment's lifecycle scope, so it
                    // stops with the fragment. The empty exception handler drops any failure
                    // silently, and the recycler view is read again inside the coroutine in case
                    // it was cleared meanwhile.
                    loadJob = safeFrag.lifecycleScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
                        recyclerView?.let { recyclerView ->
                            trackCompletelyVisibleItems(recyclerView, adapter,
                                expandCollapseLayout, { }, { })
                        }
                    }
                }
            }
        }
    }

    fun notifyVisibilityChanged(visibilityState: Lifecycle.State?) {
        recyclerView?.let {
            // The adapter is lateinit, so it is passed as null until it has been set, instead of
            // throwing.
            dispatchVisibilityState(it, if (::adapter.isInitialized) adapter else null, visibilityState, expandCollapseLayout)
        }
    }

    override fun onAnimationVisibility(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        group: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    ) {
        animController.onAnimationVisibility(type, adapter, recyclerView, group, excludeArea, minVisibilityRange)
    }

//</editor-fold>

}
