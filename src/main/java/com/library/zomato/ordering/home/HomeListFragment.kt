package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.a3
import androidx.camera.view.g_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.DispatchObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.collections.v14.views.ObserverDispatcher as CollectionsObserverDispatcher
import com.application.zomato.collections.v14.views.ObserverDispatcher2 as CollectionsObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher as CartObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher2 as CartObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3 as CartObserverDispatcher3
import com.google.android.gms.internal.measurement.x3
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.menucart.tours.OrderSchedulingGuidedTour
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.helpers.ShakeDetector
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.network.Resource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.notifications.permission.PermissionDecisionCallback
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.AdapterHelper
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.AutoScrollHelper
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.i1
import kotlinx.coroutines.w1
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.Unit

open class HomeListFragment :
    LazyStubFragment(),
    HomeListViewModel.ViewModelListener,
    com.zomato.android.zcommons.search.SearchResultListener,
    com.zomato.ui.lib.data.interfaces.SnippetInteractionListener,
    com.library.zomato.ordering.searchv14.SearchListFragmentListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    com.zomato.ui.lib.data.interfaces.ScrollStateListener,
    CoroutineScope,
    com.zomato.ui.lib.data.action.ActionHandler,
    com.zomato.ui.android.sticky.StickyHeaderHelper.Listener,
    com.zomato.ui.lib.data.action.ActionListener,
    SearchTabListener,
    com.zomato.ui.lib.utils.autoscroll.AutoScrollListener,
    com.zomato.ui.lib.data.interfaces.ImpressionListener,
    com.zomato.ui.lib.data.interfaces.PageVisibilityListener,
    com.zomato.ui.lib.data.action.ClickActionHandler,
    com.zomato.ui.lib.data.action.ActionCallback,
    com.zomato.ui.lib.data.action.ActionObserver,
    com.zomato.ui.atomiclib.data.action.ActionItemListener {
    private val pageId = "should_enable_scroll_optimisation_rails"

    /**
     * Any first visible item position below this value counts as near the top when rail collapse
     * is handled.
     */
    private val railScrollThreshold = 2

    /**
     * Coroutines launched from this fragment run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = x3.e().plus(Dispatchers.Main)

    private val railScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                val newRecyclerState = newState
                // The visibility check waits for the idle state, so the tour is not shown in the
                // middle of a fling.
                if (newRecyclerState == RecyclerView.SCROLL_STATE_IDLE) {
                    var pillPosition =
                        getAdapter().items.indexOfFirst { (it as? ListTypeProvider)?.getListType() == "MIXED_PILLS" }
                    val lastVisiblePosition =
                        (this@HomeListFragment.recyclerView?.layoutManager as LinearLayoutManager).k1()
                    val firstVisiblePosition =
                        (this@HomeListFragment.recyclerView?.layoutManager as LinearLayoutManager).f1()
                    // The tour is shown only when the mixed-pills row lies inside the visible
                    // range once scrolling has settled. It dereferences guidedTourData with !!, so
                    // that data must be set before this listener can reach this point.
                    if (pillPosition <= lastVisiblePosition && pillPosition >= firstVisiblePosition) {
                        activity?.let {
                            orderSchedulingGuidedTour.showTour(
                                WeakReference(it),
                                osTourViewRef,
                                guidedTourData!!,
                            )
                        }
                    }
                }
            }
        }

    private val railVisibilityListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                autoScrollHelper?.onUserScroll()
                if (dy != 0) {
                    // Any vertical movement at all clears the filter-applied flag on the parent,
                    // even a single pixel.
                    getFromParent(HomeListActions::class.java)?.setFilterApplied(false)
                }
                if (getFromParent(HomeListActions::class.java)?.isSearchActive() == true &&
                    getViewModel().shouldHideRailOnScrollDown(false)
                ) {
                    val layoutManager = this@HomeListFragment.recyclerView?.layoutManager
                    val firstVisibleItemPosition =
                        if (layoutManager is GridLayoutManager) {
                            layoutManager.i1()
                        } else {
                            -1
                        }
                    // A layout manager that is not a GridLayoutManager gives -1 here. That is
                    // always below the threshold, so it is treated as being near the top.
                    val isNearTop = firstVisibleItemPosition < railScrollThreshold
                    // While the layout has not consumed this scroll, it collapses or expands along
                    // with it. The exception is an upward scroll near the top, where the layout is
                    // fully expanded instead. For example, with a threshold of 2, scrolling up (dy
                    // = -30) while item 1 is first visible expands the layout.
                    if (expandCollapseLayout?.isScrollConsumed(dy) != true && (dy >= 0 || !isNearTop)) {
                        expandCollapseLayout?.handleScroll(dy, isNearTop)
                    } else {
                        expandCollapseLayout?.expand()
                    }
                } else if (getFromParent(HomeListActions::class.java)?.isSearchActive() != true) {
                    expandCollapseLayout?.expand()
                }
                // This runs on every scroll callback, whether or not search is active.
                getFromParent(HomeListActions::class.java)?.onSearchCleared()
            }
        }

    private val changeListener =
        object : RecyclerView.OnScrollListener() {
            var scrolledDown = false
            var needToReset = true

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                val scrollToTopConfigData = getViewModel().scrollToTopConfigData.value
                // With no scroll-to-top config the tag is hidden at once and both flags go back to
                // their starting values. If a config arrives later, the first qualifying scroll
                // therefore starts from "not scrolled down, needs reset".
                if (scrollToTopConfigData == null) {
                    scrolledDown = false
                    needToReset = true
                    if (tagView?.visibility == View.VISIBLE) {
                        tagView?.visibility = View.GONE
                    }
                    return
                }

                // Scroll events smaller than 10 px in either direction are ignored, so tiny
                // jitters never toggle the scroll-to-top tag.
                if (abs(dy) < 10) {
                    return
                }

                HomeListUtils
                    .getPositionOfRank(
                        getViewModel().scrollToTopConfigData.value?.minimumVisibilityRank,
                        getAdapter().items,
                    )
                    ?.takeIf { it != -1 }
                    ?.let { universalAdapterPosition ->
                        (recyclerView.layoutManager as? LinearLayoutManager)?.i1()?.let { firstVisibleItemPosition ->

                            if (firstVisibleItemPosition < universalAdapterPosition) {
                                // Above the configured rank, needToReset makes the hide animation
                                // run once per visit to that region, not on every scroll event
                                // there. It is re-armed below when the list is scrolled past the
                                // rank again.
                                if (needToReset) {
                                    HomeListUtils.animateVisibility(tagView, false)
                                    scrolledDown = false
                                    needToReset = false
                                }
                                return
                            }

                            // A positive dy is a downward scroll. Scrolling down hides the tag and
                            // scrolling up shows it. The scrolledDown flag stops the same
                            // animation from being started again while the direction stays the
                            // same.
                            val isScrollingDown = dy > 0
                            when {
                                isScrollingDown && scrolledDown -> {
                                    HomeListUtils.animateVisibility(tagView, false)
                                    scrolledDown = false
                                }
                                isScrollingDown.not() && scrolledDown.not() -> {
                                    HomeListUtils.animateVisibility(tagView, true)
                                    scrolledDown = true
                                }
                            }
                            // Once the list is past the rank, the next return above it must hide
                            // the tag again, so the flag is re-armed here.
                            needToReset = true
                        }
                    } ?: run {
                    tagView?.visibility = View.GONE
                }
            }
        }

    private val collectionsScrollListener =
        CollectionsObserverDispatcher(this, 6)

    private val scrollStateListener =
        object : RecyclerView.OnScrollListener() {
        }

    interface RefreshCallback {
        fun onRefreshRequested2()
    }

    interface HomeListActions {
        fun getSearchResultCount(): Int?

        fun onQueryChanged(query: String?)

        fun onHomeLoaded()

        fun clearPendingState()

        fun onSearchCleared()

        fun isSearchActive(): Boolean

        fun setFilterApplied(b: Boolean)

        fun getSearchTrackingData(): SearchTrackingHelperData
    }

    interface HomeListCallbacks {
        fun hasPendingItems(): Boolean

        fun onResourceUpdate(resource: Resource<*>)

        fun onDataLoaded(
            takeScrollBackFromKey: String?,
            resource: Resource<*>,
        )

        fun onTabSelected(
            open: Int?,
            source: String?,
        )

        fun setLocationHeaderPill(locationHeaderPillData: LocationHeaderPillData?)

        fun setSearchBarTop(data: SearchBarTopData?)

        fun onStoriesLoaded(resource: Resource<Pair<String?, ZStoriesResponseData?>>)

        fun openDelightFlow(data: OpenDelightFlowActionData)

        fun onSearchHeader(
            data: SearchHeaderData?,
            updateUrl: Function0<Unit>,
        )
    }

    var hasPendingScroll: Boolean = false

    private val cameraCallback =
        a3(this, 9)

    private val cameraPreviewListener =
        g_2(this, 13)

    private val collectionsListener =
        CollectionsObserverDispatcher2(this, 12)

    private var stickyHeadHelper: StickyHeaderDecoration? = null

    private var shakeDetector: ShakeDetector? = null

    private var permissionHelper: PermissionDecisionCallback? = null
    private var autoScrollHelper: AutoScrollHelper? = null

    private var homeRepository: HomeRepository2? = null

    private var homeListHelper: HomeListHelper? = null

    private var viewModel: HomeListViewModel? = null

    private var adapter: UniversalAdapter? = null

    private var adapterHelper: AdapterHelper? = null

    private var homeNitroOverlay: NitroOverlay<NitroOverlayData>? = null

    private var errorOverlay: NitroOverlay<NitroOverlayData>? = null
    private var recyclerView: Container? = null
    private var tabSnippetView: BaseTabSnippetView? = null
    private var pillView: HorizontalPillView? = null
    private var stickyHeader: StickyHeadContainer? = null

    private var expandCollapseLayout: ZExpandCollapseLayout? = null

    private var tabSnippetType3: TabSnippetType3? = null
    private var tabSnippetType5: ZTabSnippetType5? = null
    private var tabSnippetType7: ZTabSnippetType7? = null
    private var tabSnippetType8: ZTabSnippetType8? = null
    private var secondTabSnippetType5: ZTabSnippetType5? = null
    private var emptyStateView: View? = null
    private var headerImageSnippet: ZV2ImageTextSnippetType59? = null
    private var tagView: ZTag? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var progressView: View? = null
    private var hasLoaded = false
    private val animController = BaseAnimControllerImpl()
    private val bounceBackManager = BounceBackManagerImpl()
    private val dataCurator = HomeListDataCurator()

    var pageName: String? = null

    var searchResultType: SearchResultType? = null

    var isLoadingMore: Boolean = false

    var storyPiggybacks: List<ZStoryPiggybackData>? = null

    var loadJob: i1? = null

    var isLoading = false

    private val stickyHeaderHandler = SearchStickyHeaderLogicHandler()

    var isScrolling = false

    var scrollJob: w1? = null

    var pendingSnippetIds: List<String>? = null

    var groceryTracked = false

    private var handler: Handler? = null

    private val scrollDirectionListener = ScrollDirectionListener()

    private val dynamicSnippetAnimations = ArrayList<DynamicSnippetAnimationConfig>()

    /**
     * The value -1 means no scroll position is pending.
     */
    private var pendingScrollPosition: Int =
        -1

    var guidedTourData: GuidedTourData? = null

    private val orderSchedulingGuidedTour by lazy {
        OrderSchedulingGuidedTour()
    }
    /**
     * The tour anchor view is held weakly, so the fragment does not keep a detached view alive. It
     * starts out empty.
     */
    private var osTourViewRef = WeakReference<View>(null)

    private val cartPageUpdateListener =
        CartObserverDispatcher(this, 7)

    private val cartPageCallback = DispatchingObserver(this, 11)

    private val cartPageScrollListener =
        CartObserverDispatcher2(this, 6)

    private val cartPageActionListener = CartObserverDispatcher3(this, 8)

    private val brandReferralActionListener =
        ObserverDispatcher2(this, 8)

    private val brandReferralListener = DispatchObserver(this, 9)
    private val actionSheetListener = ObserverDispatcher3(this, 9)

    private val brandReferralRefreshListener = ObserverDispatcher(this, 10)
    var isRequestPending = false

    var isSnapEnabled = false

    /**
     * Activity-result launchers must be registered before the fragment is started, which is why
     * this one is created as a field initializer.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultDispatcher(this, 0))

    // Runs the queued snippet animations only while the fragment is attached to a live activity.
    private fun playPendingSnippetAnimations() {
        // Adapter updates and posted runnables need an attached fragment and an activity that is
        // neither finishing nor destroyed. In any other state the queue is left untouched for a
        // later call.
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            if (dynamicSnippetAnimations.size > 1) {
                // Animations are played in ascending hIndex order. Sorting is skipped when there
                // are fewer than two entries.
                dynamicSnippetAnimations.sortBy { it.hIndex }
            }
            for (animation in dynamicSnippetAnimations) {
                // An entry with both indices set highlights a pill inside row vIndex first. The
                // animation itself then runs 250 ms later on the handler, and if the handler is
                // null it is never posted.
                if (animation.hIndex != -1 && animation.vIndex != -1) {
                    getAdapter().updateItem(
                        animation.vIndex,
                        HorizontalPillVR.Payload.HighlightPill(animation.hIndex, animation.universalRvData),
                    )
                    // The pill view's animation state is reset before the delayed animation
                    // starts.
                    pillView?.animationState = 0
                    handler?.postDelayed(DynamicSnippetAnimationRunnable(activity, this, animation), 250L)
                    continue
                }
                // Entries with only vIndex set wait for the next layout pass, so the target row
                // has been laid out before it animates. Entries with vIndex of -1 are skipped.
                if (animation.vIndex != -1) {
                    recyclerView?.let {
                        ViewUtils.runAfterLayout(it) {
                            DynamicSnippetAnimationRunnable(activity, this, animation).run()
                        }
                    }
                }
            }
            // The queue is emptied after one pass, so each animation plays at most once.
            dynamicSnippetAnimations.clear()
        }
    }

    private fun showPreFetchedResult(list: List<UniversalRvData>?) {
        // A null list throws here; callers must pass prefetched items.
        val items = list!!
        stopRefreshing()
        recyclerView?.visibility = View.VISIBLE
        stickyHeader?.visibility = View.VISIBLE
        // The error overlay is set to type 0 before the prefetched items are shown.
        errorOverlay?.setOverlayType(0)
        recyclerView?.let {
            // Items are appended after the next layout and are not replacing what the adapter
            // already holds. The full data-set notification then redraws every row.
            ViewUtils.runAfterLayout(it) {
                getAdapter().items.addAll(items)
                getAdapter().notifyDataSetChanged()
            }
        }
    }
}
