package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.home.HomeRvDataFinder
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseFragmentCommunicator
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ErrorLogger
import com.zomato.commons.network.Resource
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderController
import com.zomato.ui.android.sticky.StickyHeaderHandler
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.AtomicActionListener
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getBottomOnScreen
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionClickListener
import com.zomato.ui.lib.data.action.ActionDataListener
import com.zomato.ui.lib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.SnippetDataListener
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.data.interfaces.SnippetViewListener
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerTabSnippetDataType5
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineScope

/**
 * Primary Fragment for the search page: renders the results and handles the search related actions.
 */
open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.SearchViewModelInteraction,
    BaseFragmentCommunicator,
    LocationFetcherCommunicator,
    ActionItemHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperCallback,
    SnippetInteractionListener,
    CoroutineScope,
    StickyHeaderHandler.Callback,
    VoiceListeningBottomsheet.VoiceListeningCallback,
    ActionClickListener,
    AutoScrollListener,
    SnippetDataListener,
    SnippetViewListener,
    ActionResultListener,
    ActionListener,
    ActionDataListener,
    AtomicActionListener {

    private var autoSuggestionPageSource: AutoSuggestionPageSource? = null
    private var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    private var expandCollapseLayout: ZExpandCollapseLayout? = null
    private var backgroundImage: ZRoundedImageView? = null

    private var contentView: View? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var toroContainer: Container? = null
    private var toolbar: Toolbar? = null
    private var stickyHeader: StickyHeadContainer? = null

    private var pillView: HorizontalPillView? = null
    private var tabSnippetType4: ZTabSnippetType4? = null
    private var tabSnippetType6: ZTabSnippetType6? = null
    private var imageTextSnippet2: ZV2ImageTextSnippetType59? = null
    private var stickyController: StickyHeaderController? = null
    private var statusTag: ZTag? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var initModel: SearchV14Activity.InitModel? = null

    private var clearButton: View? = null
    private var overlayFrame: FrameLayout? = null

    private val animController = BaseAnimControllerImpl()
    private val bounceBackManager = BounceBackManagerImpl()
    private val bottomSheetListener: SearchV14BottomSheetListener
    private var loadingValue: Int = 0
    private lateinit var handler: Handler
    private var lastPosition: Int = 0

    private val dataChangeListener: Runnable
    private val actionSheet: Runnable
    private val scrollListener: ScrollListener
    private val delayHandler: Handler

    companion object {
        /**
         * Builds a SearchV18Fragment when pageConfig.pageType is "v18", otherwise a
         * SearchV14Fragment. Either way the model travels in the arguments bundle under
         * "KEY_SEARCH_INITMODEL", so it survives fragment recreation.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val fragment = if (model.pageConfig?.pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Maps one resource emission to UI changes, with separate branches for loading, success and
     * error. Within each branch the handling depends on searchViewModel.requestType as it stands
     * at the moment of the call, so the request type must be set before the state is emitted.
     */
    fun handleResourceState(genericRequestState: Resource<List<UniversalRvData>>) {
        when (genericRequestState.status) {
            Resource.Status.LOADING -> {
                when (searchViewModel.requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        nitroOverlay?.setOverlayType(0)
                    }
                    RequestType.LOAD_MORE -> {
                        // When toroContainer.W() reports true, a load-more loading state returns
                        // early and starts no footer loader.
                        if (toroContainer?.W() == true) {
                            return
                        }
                        universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(loadingValue))
                    }
                    RequestType.NORMAL -> {
                        pillView?.adapter?.clearData()
                        universalAdapter.clearData()
                        nitroOverlay?.setOverlayType(3)
                    }
                    RequestType.TAB_REFRESH -> {
                        expandCollapseLayout?.collapse()
                        // This local shadows the lastPosition field. The field, not this value, is
                        // what updateStickyHeader receives once the tab refresh succeeds.
                        val lastPosition = searchViewModel.findLastInteractedTabPosotion(universalAdapter.items)
                        if (searchViewModel.shouldReloadDataBelowCurrentTab()) {
                            toroContainer?.u0(lastPosition)
                            val shimmerList = mutableListOf<UniversalRvData>()
                            // The tab-5 shimmer is added only when the item just after the last
                            // interacted tab is a TabSnippetType5Data. Four result-card shimmers
                            // always follow it.
                            if (ListUtils2.getSafely(lastPosition + 1, universalAdapter.items) is TabSnippetType5Data) {
                                shimmerList.add(ShimmerTabSnippetDataType5())
                            }
                            shimmerList.addAll(List(4) { ShimmerSnippetV2ResCardType11() })
                            HomeRvDataFinder.addItemsAt(universalAdapter, lastPosition + 1, shimmerList)
                        } else {
                            // When a page background gradient is set, the loader is transparent so
                            // the gradient shows through. Otherwise it uses loadingValue.
                            universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED,
                                    HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(
                                            if (searchViewModel.pageBgGradientLD.value == null) loadingValue else ResourceUtils.getColor(R.color.color_transparent)))
                        }
                    }
                    RequestType.FILTERS -> {
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            // indexOfFirst gives -1 when no "MIXED_PILLS" row exists. In that case
                            // h(-1) is called and the shimmers are inserted at position 0.
                            val index = universalAdapter.items.indexOfFirst { it is ListTypeProvider && it.listType == "MIXED_PILLS" }
                            universalAdapter.h(index)
                            val shimmerList = List(4) { ShimmerSnippetV2ResCardType11() }
                            val location = IntArray(2)
                            stickyHeader?.getLocationOnScreen(location)
                            // Holds the y coordinate from getLocationOnScreen. getSafely returns
                            // null if it is absent, and a null value prevents the scroll.
                            val currentY = ListUtils2.getSafely(1, location.toList())
                            val toolbarHeight = toolbar?.getBottomOnScreen()
                            // Scroll back to the pills only when the sticky header is pinned under the toolbar
                            val shouldScroll = toolbarHeight != null && currentY != null && currentY <= toolbarHeight && toroContainer?.computeVerticalScrollOffset() != 0
                            if (shouldScroll) {
                                toroContainer?.u0(index)
                            }
                            // The shimmers go directly below the pills row, so the pills stay
                            // visible while the filtered results load.
                            HomeRvDataFinder.addItemsAt(universalAdapter, index + 1, shimmerList)
                        } else {
                            universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(loadingValue))
                        }
                    }
                    else -> {
                    }
                }
            }
            Resource.Status.SUCCESS -> {
                // A SUCCESS resource is expected to carry data. The !! throws if it is null.
                val data = genericRequestState.data!!
                nitroOverlay?.setOverlayType(0)
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    overlayFrame?.visibility = View.VISIBLE
                }
                // The load-more footer is finished before any data swap, so no loader row is left
                // over after the new results arrive.
                universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

                val hasTab = searchViewModel.hasTabSnippetActive()
                val hasTabSnippetType6 = searchViewModel.baseTabSnippet is TabSnippetType6Data
                val hasTabSnippetType4 = searchViewModel.baseTabSnippet is TabSnippetDataType4
                val hasTabSnippetType5 = searchViewModel.baseTabSnippet is TabSnippetType5Data
                val hasTabSnippetType3 = searchViewModel.baseTabSnippet is TabSnippetType3Data

                // These local names do not describe the values: dim16 is sushi_spacing_base and
                // dim32 is sushi_spacing_macro.
                val dim16 = R.dimen.sushi_spacing_base
                val dim32 = R.dimen.sushi_spacing_macro
                when  {
                    // Branches are checked in order, and each needs an active tab as well as a
                    // matching baseTabSnippet type. With no active tab, the default margins in the
                    // else branch apply.
                    hasTab && hasTabSnippetType6 -> {
                        val offset1 = (searchViewModel.baseTabSnippet as? TabSnippetType6Data)?.offset
                        pillView?.setMarginsRes(top = dim32)

                        if ((searchViewModel.baseTabSnippet as? TabSnippetType6Data)?.offset != null) {
                            toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_mini)
                            tabSnippetType6?.apply {
                                // With an offset, the padding is split evenly between top and
                                // bottom. For example, an offset of 16 dp gives dpToPx(16)/2 on
                                // each side. The fallbacks here never run, because this block is
                                // reached only when offset is non-null.
                                setPadding(0, if (offset1 != null) {
                                    dpToPx(offset1) / 2
                                } else {
                                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                }, 0, if (offset1 != null) {
                                    dpToPx(offset1) / 2
                                } else {
                                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                                })
                            }
                        } else {
                            toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_extra)
                            tabSnippetType6?.setMarginsRes(top = dim16)
                        }
                    }
                    hasTab && hasTabSnippetType4 -> {
                        toroContainer?.setMarginsRes(top = dim32)
                        pillView?.setMarginsRes(top = dim16)
                        tabSnippetType4?.setPaddingRes(top = dim16)
                    }
                    hasTab && hasTabSnippetType5 -> {
                        // When the pills stick to the top on scroll, only the pill margin is set
                        // and the list margin is left unchanged.
                        val stickPill = searchViewModel.baseTabSnippet?.tabConfig?.shouldStickToTopOnScroll == true
                        if (stickPill) {
                            pillView?.setMarginsRes(top = dim16)
                        } else {
                            toroContainer?.setMarginsRes(top = dim32)
                            pillView?.setMarginsRes(top = dim32)
                        }
                    }
                    hasTab && hasTabSnippetType3 -> {
                        toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                        pillView?.setMarginsRes(top = dim32)
                    }
                    else -> {
                        toroContainer?.setMarginsRes(top = dim32)
                        pillView?.setMarginsRes(top = dim32)
                    }
                }

                // The search, request and search-type identifiers are sent along with the rendered
                // data.
                HomeRvDataFinder.trackEvent("SEARCH_PAGE_NO_RES_CARD", hashMapOf(Pair("REQUEST_TYPE", searchViewModel.requestType.toString())
                        , Pair("SEARCH_ID", searchViewModel.searchID.toString())
                        , Pair("SEARCH_TYPE", initModel?.searchType.toString())), data)
                when (searchViewModel.requestType) {
                    RequestType.NORMAL -> {
                        // The layout animation is scheduled after the next layout pass, so it
                        // plays over the newly replaced items.
                        toroContainer?.runAfterLayout {
                            toroContainer?.scheduleLayoutAnimation()
                        }
                        universalAdapter.replaceData(data)
                        // dataChangeListener runs 600 ms after the data is swapped.
                        handler.postDelayed(dataChangeListener, 600)
                        HomeRvDataFinder.handleBounceBack(bounceBackManager.bounceBackData)
                        // When scroll-to-top tag data exists, the tag is bound and tapping it
                        // smooth-scrolls to position 0. Otherwise scrollListener is attached
                        // through p0. In both cases the tag starts hidden.
                        searchViewModel.scrollToTopConfigData.value?.tagData?.let { tagData ->
                            HomeRvDataFinder.bindTagData(tagData, statusTag)
                            statusTag?.setOnClickListener {
                                toroContainer?.smoothScrollToPosition(0)
                            }
                        } ?: toroContainer?.p0(scrollListener)
                        statusTag?.visibility = View.GONE
                    }

                    RequestType.PULL_TO_REFRESH -> {
                        // Bounce-back state is reset before new data arrives on every request type
                        // except NORMAL, so the next handleBounceBack call works from fresh state.
                        bounceBackManager.resetState()
                        swipeRefreshLayout?.setRefreshing(false)
                        universalAdapter.replaceData(data)
                        HomeRvDataFinder.handleBounceBack(bounceBackManager.bounceBackData)
                    }

                    RequestType.FILTERS -> {
                        bounceBackManager.resetState()
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            val index = universalAdapter.items.indexOfFirst { it is ListTypeProvider && it.listType == "MIXED_PILLS" }
                            if (index != -1) {
                                // Only the rows from the "MIXED_PILLS" row onward are replaced, so
                                // everything above the pills keeps its state. The replacement rows
                                // are taken from that row's position in the new data. If that row
                                // is missing there, index1 is -1 and subList throws. The catch
                                // then logs the exception and falls back to a full replaceData.
                                try {
                                    val items = universalAdapter.items
                                    val listClone = items.subList(index, universalAdapter.itemCount)
                                    // removeAll removes by equality across the whole list. Any
                                    // item above the pills that equals one in the tail is removed
                                    // as well.
                                    items.removeAll(listClone.toSet())

                                    val index1 = data.indexOfFirst { it is ListTypeProvider && it.listType == "MIXED_PILLS" }
                                    items.addAll(data.subList(index1, data.size))
                                    // k(index, itemCount) is given the start position and the new
                                    // total count as its two arguments.
                                    universalAdapter.k(index, universalAdapter.itemCount)
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                    universalAdapter.replaceData(data)
                                }
                            } else {
                                universalAdapter.replaceData(data)
                            }
                        } else {
                            universalAdapter.replaceData(data)
                        }
                        HomeRvDataFinder.handleBounceBack(bounceBackManager.bounceBackData)
                    }

                    RequestType.LOAD_MORE -> {
                        bounceBackManager.resetState()
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            // When results reload below a filter, a load-more response can repeat
                            // the page up to and including "MIXED_PILLS". That head is dropped
                            // before appending. If no such row exists, index + 1 is 0 and nothing
                            // is removed.
                            val listClone = data.toMutableList()
                            val index = data.indexOfFirst { it is ListTypeProvider && it.listType == "MIXED_PILLS" }
                            try {
                                // A failure while trimming the head falls back to appending the
                                // whole response.
                                listClone.removeAll(listClone
                                        .subList(0, index + 1).toSet())
                                HelperAdapter.appendData(universalAdapter, listClone)
                            } catch (e: Exception) {
                                ErrorLogger.logException(e)
                                HelperAdapter.appendData(universalAdapter, data)
                            }
                        } else {
                            HelperAdapter.appendData(universalAdapter, data)
                        }
                    }

                    RequestType.TAB_REFRESH -> {
                        // Below a tab, the replace and the restore of the layout manager state are
                        // posted to the list, so they run after the pending shimmer insertion has
                        // been laid out. The other path runs them at once. Either way, z0
                        // reapplies preFetchedResultCurrentState.
                        searchViewModel.shouldReloadDataBelowCurrentTab().takeIf { it }?.let {
                            toroContainer?.post {
                                universalAdapter.replaceData(data)
                                toroContainer?.layoutManager?.z0(searchViewModel.preFetchedResultCurrentState)
                            }
                        } ?: run {
                            universalAdapter.replaceData(data)
                            toroContainer?.layoutManager?.z0(searchViewModel.preFetchedResultCurrentState)
                        }

                        // Resetting to -1 lets the item entry animations play again from the first
                        // position.
                        animController.lastAnimatedPosition = -1
                        bounceBackManager.resetState()
                        HomeRvDataFinder.handleBounceBack(bounceBackManager.bounceBackData)
                        updateStickyHeader(lastPosition, true)
                    }

                    else -> {

                    }
                }

                SearchTracker.trackSearchResultRendered(
                        autoSuggestionPageSource,
                        searchViewModel.searchID,
                        searchViewModel.searchKeyword,
                        data
                )

                // A type-59 snippet that sticks on top and has button2Data takes over the top
                // spacing. The list margin shrinks to femto and the snippet loses all padding.
                val imageTextSnippetType2 = universalAdapter.items.find { it is V2ImageTextSnippetDataType59 }
                (imageTextSnippetType2 as? V2ImageTextSnippetDataType59)?.takeIf {
                    it.shouldStickOnTop == true && it.button2Data != null
                }?.let {
                    toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                    imageTextSnippet2?.setPadding(0,0,0,0)
                }

                // Refreshing is cleared on every success, not only on pull-to-refresh.
                swipeRefreshLayout?.setRefreshing(false)
            }
            Resource.Status.ERROR -> {
                val error = genericRequestState.message
                when (searchViewModel.requestType) {
                    RequestType.NORMAL -> {
                        // Shows the full-page no-content overlay for this error. setItem receives
                        // null and nothing is configured if the overlay has no data.
                        nitroOverlay?.let { viewStub ->
                            viewStub.setItem(viewStub.data?.apply {
                                setOverlayType(1)
                                setSizeType(5)
                                setNoContentViewData(createNoContentViewData(error))
                            })
                        }
                    }
                    RequestType.TAB_REFRESH -> {
                        // The error footer takes the same background rule as the loading shimmer.
                        // Message and retry colors come from refreshErrorConfig and are null when
                        // it is absent or there is no context.
                        universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR,
                                HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR(
                                        error,
                                        if (searchViewModel.pageBgGradientLD.value == null) {
                                            loadingValue
                                        } else {
                                            ResourceUtils.getColor(R.color.color_transparent)
                                        },
                                        context?.resolveColor(searchViewModel.refreshErrorConfig?.message?.color),
                                        context?.resolveColor(searchViewModel.refreshErrorConfig?.retryButton?.color)
                                ))
                    }
                    RequestType.FILTERS -> {
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            nitroOverlay?.let { viewStub ->
                                viewStub.setItem(viewStub.data?.apply {
                                    setOverlayType(1)
                                    setSizeType(5)
                                    setNoContentViewData(createNoContentViewData(error))
                                })
                            }
                            // Retry is wired only in this branch, for a failed filter reload.
                            nitroOverlay?.setOverlayClickInterface(OverlayRetryClickListener(this))
                        } else {
                            universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR,
                                    HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR(error))
                        }
                    }
                    RequestType.LOAD_MORE -> {
                        // When a load-more fails after shimmers were inserted below a filter or
                        // tab, every row from the first shimmer onward is removed before the error
                        // footer is shown. Any failure is only logged.
                        if (searchViewModel.shouldReloadDataBelowFilter() || searchViewModel.shouldReloadDataBelowCurrentTab()) {
                            val index = universalAdapter.items.indexOfFirst { it is ShimmerSnippetV2ResCardType11 }
                            val listClone = universalAdapter.items
                            if (index != -1) {
                                try {
                                    listClone.removeAll(listClone.subList(index, listClone.size).toSet())
                                    universalAdapter.k(index, universalAdapter.itemCount)
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                            }
                        }
                        universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR,
                                HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(loadingValue), error)
                    }
                    RequestType.PULL_TO_REFRESH -> {
                        swipeRefreshLayout?.setRefreshing(false)
                        nitroOverlay?.let { viewStub ->
                            viewStub.setItem(viewStub.data?.apply {
                                setOverlayType(1)
                                setSizeType(5)
                                setNoContentViewData(createNoContentViewData(error))
                            })
                        }
                    }
                    else -> run {}
                }

                // This runs only when the fragment sits inside SearchV14BottomSheetFragment. The
                // height is read now and applied on the sheet view's next frame.
                toroContainer?.apply {
                    (parentFragment as? SearchV14BottomSheetFragment)?.let { bottomSheet ->
                        // Let the parent bottom sheet adjust to the measured height of the list
                        val height = measuredHeight
                        bottomSheet.view?.post {
                            bottomSheet.updateProgressHeightForBottomSheet(height, true)
                        }
                    }
                }
                swipeRefreshLayout?.setRefreshing(false)
            }
            else -> {
            }
        }
    }
}
