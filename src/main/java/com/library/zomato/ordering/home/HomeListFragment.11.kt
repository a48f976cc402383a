package com.library.zomato.ordering.home

import android.app.ActionBar
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.SearchResultsHost
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.search.SearchPageListener
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.utils.LoaderAnimationUtils
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionDataHandler
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.LoadMoreLoaderProvider
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionClickListener
import com.zomato.ui.lib.data.action.ActionExecutionListener
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.interfaces.SnippetActionListener
import com.zomato.ui.lib.data.interfaces.SnippetClickListener
import com.zomato.ui.lib.data.interfaces.SnippetLoadListener
import com.zomato.ui.lib.data.interfaces.SnippetVisibilityListener
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerHorizontalPillData
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerTabSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.AutoScrollHelper
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

open class HomeListFragment : LazyStubFragment(),
    HomeListViewModel.ViewModelCallbacks,
    SearchPageListener,
    SnippetActionListener,
    SearchResultsHost,
    SharedPreferences.OnSharedPreferenceChangeListener,
    SnippetVisibilityListener,
    CoroutineScope,
    ActionItemHandler,
    StickyHeaderHelper.Listener,
    ActionClickListener,
    SearchTabListener,
    AutoScrollListener,
    SnippetClickListener,
    SnippetLoadListener,
    ActionResultListener,
    ActionHandler,
    ActionExecutionListener,
    ActionDataHandler {

    interface HomeListActions {
        fun setFilterApplied(isApplied: Boolean)
        fun clearPendingState()
        fun onSearchCleared()
        fun onQueryChanged(text: String?)
        fun isSearchActive(): Boolean
        fun getSearchResultCount(): Int?
        fun onHomeLoaded()
        val searchTrackingData: SearchTrackingHelperData?
    }

    interface HomeListCallbacks {
        fun setSearchBarTop(data: SearchBarTopData?)
        fun onTabSelected(resourceType: Int?, queryText: String?)
        fun setLocationHeaderPill(data: LocationHeaderPillData?)
        fun onSearchHeader(data: SearchHeaderData?, callback: (() -> Unit))
        fun openDelightFlow(data: OpenDelightFlowActionData)
        fun onStoriesLoaded(storiesData: Resource<Pair<String, ZStoriesResponseData>>)
        fun onResourceUpdate(resource: Resource<*>)
        fun onDataLoaded(dataTag: String?, data: Resource<*>)
        fun hasPendingItems(): Boolean
    }

    interface RefreshCallback {
        fun onRefreshRequested2()
    }

    lateinit var viewModel: HomeListViewModel
    private var adapter: UniversalAdapter? = null
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

    var pendingSnippetIds: List<String>? = null
    var hasLoaded = false
    var recyclerView: Container? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var pillView: HorizontalPillView? = null
    var stickyHeader: StickyHeadContainer? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var autoScrollHelper: AutoScrollHelper? = null
    var tabSnippetType7: ZTabSnippetType7? = null
    val animController = BaseAnimControllerImpl()
    val bounceBackManager = BounceBackManagerImpl()
    val dataCurator = HomeListDataCurator()

    private val scrollDirectionListener: ScrollDirectionListener
    private var handler: Handler? = null
    private var homeRepository: HomeRepository2? = null

    private val changeListener: ChangeListener

    private val stickyHeaderHandler: SearchStickyHeaderLogicHandler

    /**
     * Builds the list adapter. It wires in paging through HomeLoadMoreProvider and a footer that
     * depends on the view model's paging state. Subclasses may override this to change the
     * renderers or providers.
     */
    open fun createAdapter(): UniversalAdapter {
        val universalAdapter = UniversalAdapter(buildViewRenderers())
        universalAdapter.setLoadMoreProvider(HomeLoadMoreProvider())
        universalAdapter.setFooterProvider(object : FooterProviderType2 {
            override fun shouldShowFooter(): Boolean {
                // The footer appears only after the view model reports no further pages.
                return !viewModel.hasMore
            }

            override val footerData: UniversalFooterViewRenderer.FooterData?
                get() = viewModel.footerData ?: FooterSnippetType2Data(
                    null,
                    null,
                    null,
                    null,
                    null,
                    R.drawable.zomato_footer_logo
                )
        })
        return universalAdapter
    }

    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    /**
     * Each nested list is notified of the new lifecycle state so embedded videos can follow it.
     * Nothing happens when there is no list.
     */
    fun applyLifecycleStateToVideos(lifecycleState: Lifecycle.State) {
        recyclerView?.let {
            AtomicViewUtils.forEachNestedRecyclerView(it) { _ ->
                notifyVisibilityChanged(lifecycleState)
            }
        }
    }

    /**
     * Prepares the UI for the request type held in the view model, which must be initialised
     * first. Types that are not listed are ignored.
     */
    fun handleRequestType() {
        val type = viewModel.requestType
        when (type) {
            RequestType.INITIAL, RequestType.NORMAL -> {
                stopRefreshing()
                // A full request clears the pills and the list before the overlay shows. Stale
                // items therefore never sit behind the loading shimmer.
                pillView?.adapter?.clearData()
                getAdapter().clearData()
                expandCollapseLayout?.collapse()
                // The overlay shimmer takes its phrases from pendingSnippetIds, so it should be
                // set before a full reload is requested.
                homeNitroOverlay.data.let {
                    it.setShimmerPhrasesArray(pendingSnippetIds)
                    it.setBackgroundColor(getBackgroundColorAlt())
                }
                homeNitroOverlay.setOverlayType(3)
                homeNitroOverlay.setSizeType(5)
            }
            RequestType.PULL_TO_REFRESH -> {
                // Pull to refresh keeps the existing list and only changes the overlay type. The
                // refresh indicator is left running.
                homeNitroOverlay.setOverlayType(0)
            }
            RequestType.LOAD_MORE -> {
                stopRefreshing()
                // Nothing is posted while the list is busy with layout.
                if (recyclerView?.W() == true) return
                // The STARTED state is posted rather than set directly, so the adapter change runs
                // after the current frame.
                recyclerView?.post {
                    getAdapter().updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                }
            }
            RequestType.FILTERS -> {
                stopRefreshing()
                expandCollapseLayout?.collapse()
                // Without the reload flag, filter results are shown by the load-more footer
                // shimmer instead of replacing the items below the rail.
                val shouldReloadData =
                    viewModel.currentFilterInfo?.reloadDataBelowFilterRail == true
                if (shouldReloadData) {
                    // Position of the mixed pills rail, or -1 when it is not in the list.
                    var tabSnippetPos = -1
                    for (i in getAdapter().items.indices) {
                        val data = getAdapter().items[i]
                        if (data is HorizontalListRvData &&
                            data.listType == "MIXED_PILLS"
                        ) {
                            tabSnippetPos = i
                            break
                        }
                    }

                    if (isStickyHeaderPinned()) {
                        // The list is scrolled back to the rail only while the sticky header is
                        // pinned. Otherwise the rail is already on screen and the reload happens
                        // in place.
                        recyclerView?.u0(tabSnippetPos)
                    }

                    // Shimmers replace everything after the mixed pills rail. When the rail is
                    // absent the position stays -1, so the replacement starts at index 0 and
                    // covers the whole list.
                    HomeRvDataFinder.replaceItemsFrom(getAdapter(), tabSnippetPos + 1, getShimmerData())
                } else {
                    getAdapter().updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(getBackgroundColorAlt())
                    )
                }
            }
            RequestType.TAB_REFRESH -> {
                stopRefreshing()
                expandCollapseLayout?.collapse()
                // The reload position comes from the tab the user last interacted with, not from
                // the first tab in the list.
                val tabSnippetPos = viewModel.findLastInteractedTabPosotion(getAdapter().items)
                val shouldReload = viewModel.shouldReloadDataBelowCurrentTab()

                if (shouldReload) {
                    if (isStickyHeaderPinned()) {
                        recyclerView?.u0(tabSnippetPos)
                    }
                    // Shimmers for the two items right below the tab, then the page shimmer.
                    val shimmers = mutableListOf<UniversalRvData>()
                    (0 until 2).forEach { index ->
                        val data = ListUtils2.getItemOrNull(tabSnippetPos + index + 1, getAdapter().items)
                        when (data) {
                            is TabSnippetType5Data, is TabSnippetType8Data -> {
                                shimmers.add(ShimmerTabSnippetDataType5())
                            }
                            is HorizontalPillRvData -> {
                                shimmers.add(ShimmerHorizontalPillData())
                            }
                            else -> null
                        }
                    }
                    shimmers.addAll(getShimmerData())

                    // Everything after the last interacted tab is swapped for the collected
                    // shimmers. For example, with the tab at 4 followed by a type 5 tab snippet
                    // and a pill rail, items from 5 onward become one tab shimmer, one pill
                    // shimmer, then the page shimmers.
                    HomeRvDataFinder.replaceItemsFrom(getAdapter(), tabSnippetPos + 1, shimmers)
                } else {
                    // If the items below the tab are kept, the new tab data is loaded through the
                    // load-more footer instead.
                    getAdapter().updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                }
            }
            else -> Unit
        }
    }

    inner class HorizontalListLoadMoreRenderer :
        LoadMoreLoaderProvider<HorizontalListRvData> {

        override fun onLoadMore(data: UniversalRvData?) {
            // Data of any other type is ignored, so no load-more request is made for it.
            val pillRvData = data as? HorizontalListRvData
            pillRvData?.let { renderer ->
                viewModel.horizontalListLoadMoreHelper.handleBaseLoadMoreConfig(renderer)
            }
        }

        override fun createLoaderViewHolder(context: Context, data: HorizontalListRvData?): HorizontalLoaderViewHolder {
            val binding =
                layoutInflater.inflate(R.layout.horizontal_listicle_loader, null, false)
            binding.findViewById<ZLottieAnimationView>(R.id.success_image)
                ?.setAnimation(LoaderAnimationUtils.getLoaderAnimation())
            // The loader is sized like one item of the rail, using the rail's items-per-screen
            // value or 2 when none is given. This keeps it lined up with the snippets around it.
            binding.layoutParams = ActionBar.LayoutParams(
                AtomicViewUtils.getItemWidth(
                    binding.context,
                    2,
                    (data as? ItemsPerScreenProvider)?.noOfItemsPerScreen ?: 2.0f
                ),
                ActionBar.LayoutParams.MATCH_PARENT
            )

            return HorizontalLoaderViewHolder(binding as ViewGroup)
        }

        override fun onLoaderRemoved() {
        }

        /**
         * A loader is shown only for rails that carry a load-more config.
         */
        override fun shouldShowLoader(data: HorizontalListRvData?): Boolean {
            return data?.loadMoreConfig != null
        }
    }

    inner class HomeLoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder {
            return HomeLoadMoreViewHolder(context, this)
        }

        /**
         * Retry payloads from a failed filter or tab refresh repeat that same request. Any other
         * payload loads the next page.
         */
        override fun onLoadMoreRequested(userData: Any?) {
            if (userData is HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR) {
                viewModel.getDataWithAppliedFilters()
            } else if (userData is HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR) {
                viewModel.refreshPageWithTabAndFilter(false)
            } else {
                viewModel.getLoadMoreData()
            }
        }

        override fun hasMoreItems(): Boolean {
            return this@HomeListFragment.viewModel.hasMore
        }
    }

    companion object {
        /**
         * The query params, fetcher type and location source are stored as serializable arguments.
         * The night-mode flag is always false for instances created here.
         */
        fun newInstance(
            it: HashMap<in String, Any>?,
            homeFetcherType: HomeFetcherType.HOME_API = HomeFetcherType.HOME_API,
            subTabPageType: String = "",
            locationSearchSource: LocationSearchSource,
            postBodyParams: String? = null
        ): HomeListFragment {
            return HomeListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_EXTRA_QUERY_PARAMS", it)
                    putSerializable("KEY_FETCHER_TYPE", homeFetcherType)
                    putBoolean("force_night_mode", false)
                    putSerializable(
                        "location_search_source",
                        locationSearchSource
                    )
                    putString("KEY_SUB_TAB_PAGE_TYPE", subTabPageType)
                    // The post body params may be null, and a null value is stored as is.
                    putString("KEY_EXTRA_POST_BODY_PARAMS", postBodyParams)
                }
            }
        }
    }
}
