package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.library.zomato.ordering.databinding.FragmentHomeListBinding
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeFetcher
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.home.repo.HomeSearchDataFetcher
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.SearchResultListener
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.utils.ListUtils
import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.FilterChangeListener
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.BaseStickyHeadHelper
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeadHelper
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ItemActionListener
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ScrollHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.GoToTopHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.BounceBackActionHandler
import com.zomato.ui.lib.data.action.DelightFlowActionListener
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.OrderSchedulingActionListener
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetListener
import com.zomato.ui.lib.data.interfaces.CurrentStateProvider
import com.zomato.ui.lib.data.interfaces.ListAnimationHandler
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
import com.zomato.ui.lib.data.interfaces.TopLevelNavigator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69ResetPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69UpdatePayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Suppress(
    "UNCHECKED_CAST", "IfCanBeWhen", "unused", "LocalVariableName",
    "PrivatePropertyName", "RemoveRedundantCallsOfConversionMethods",
)
open class HomeListFragment : LazyStubFragment(), HomeListViewModel.Listener, FilterChangeListener, TopLevelNavigator,
    SearchResultListener, SharedPreferences.OnSharedPreferenceChangeListener, SnippetInteractionProvider,
    CoroutineScope, OrderSchedulingActionListener, BaseStickyHeadHelper.Callback, RemoveBounceBackSnippetListener, SearchTabListener,
    AutoScrollListener, CurrentStateProvider, ListAnimationHandler, BounceBackActionHandler, ApiCallActionListener, DelightFlowActionListener,
    ItemActionListener {
    var homeRepository: HomeRepository2? = null
    var viewModel: HomeListViewModel? = null
    var adapter: UniversalAdapter? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var stickyHeader: StickyHeadContainer? = null
    var stickyHeadHelper: StickyHeadHelper? = null
    var tabSnippetType8Helper: ZTabSnippetType8? = null
    var adapterHelper: ScrollHelper? = null
    val animController = BaseAnimControllerImpl()
    val bounceBackManager = BounceBackManagerImpl()
    val dataCurator: HomeListDataCurator = HomeListDataCurator()
    var isRequestPending = false
    var searchResultType: SearchResultType? = null
    var requestListener: HomeRequestListener? = null
    var recyclerView: Container? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var zTag: ZTag? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others or the scope.
     * Dispatchers.Main runs launched work on the UI thread, where the adapter and views may be
     * touched.
     */
    final override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    interface ListHost {
        fun onStoriesLoaded(resource: Resource<Pair<String, ZStoriesResponseData>>)

        fun hasPendingItems(): Boolean

        fun setSearchBarTop(data: SearchBarTopData?)

        fun onTabChanged(position: Int?, tabId: String?)

        fun setLocationHeaderPill(data: LocationHeaderPillData?)

        fun setSearchHeader(data: SearchHeaderData?, onHeaderSet: Function0<Unit>)

        fun onResourceLoaded(resource: Resource<*>)

        fun onDataLoaded(requestId: String?, resource: Resource<*>)

        fun openDelightFlow(data: OpenDelightFlowActionData)
    }

    interface HomeListActions {
        fun onQueryChanged(query: String?)
        fun onSearchCleared()
        fun setFilterApplied(value: Boolean)
        fun clearPendingState()
        fun onHomeLoaded()
        fun isSearchActive(): Boolean
        fun getSearchTrackingData(): SearchTrackingHelperData?
        fun getSearchResultCount(): Int?
    }

    interface RefreshRequestListener {
        fun onRefreshRequested()
    }

    final override fun getCurrentState(): Parcelable? = recyclerView?.layoutManager?.onSaveInstanceState()

    final override fun getLayoutResourceId(): Int = R.layout.fragment_home_list

    final override fun getLayoutBinding(inflatedView: View): ViewBinding =
        FragmentHomeListBinding.bind(inflatedView)

    final override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        // A missing arguments bundle or a missing key both fall back to the normal themed
        // inflater.
        val forceDark = arguments?.getBoolean(KEY_HOME_FORCE_NIGHT_MODE, false) ?: false
        return if (forceDark) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.AppTheme_ForeverDark))
        } else {
            super.getThemedInflater(inflater)
        }
    }

    /**
     * Sends [payload] to every type-69 snippet inside an overlay rail whose id matches the payload's id.
     */
    fun updateType69Snippets(payload: Any?) {
        // Walks every overlay rail and pushes one payload per matching child. It does not stop at
        // the first match, so several snippets that share an id are all updated.
        requireAdapter().items.forEachIndexed { index, data ->
            if (data is HorizontalOverlayRvData) {
                data.horizontalListItems?.forEachIndexed { childIndex, item ->
                    val matches = if (payload is V2Type69UpdatePayload) {
                        item is V2ImageTextSnippetDataType69 && item.id == payload.id
                    } else {
                        payload is V2Type69ResetPayload && item is V2ImageTextSnippetDataType69 && item.id == payload.id
                    }
                    if (matches) {
                        // The update is sent as a partial payload on the rail's position, with the
                        // child index, so only that child is rebound and the whole rail is not
                        // rebuilt.
                        requireAdapter().updateItem(index, HorizontalOverlayVR.Payload.UpdateItem(childIndex, payload))
                    }
                }
            }
        }
    }

    final override fun goToTopLevel(): Boolean {
        // With no expand/collapse layout there is nothing to handle, so the call reports false to
        // the caller.
        return expandCollapseLayout?.let { layout ->
            val firstTapExtraAction = { layout.expand() }
            // The second tap reports true only when it actually moved the selection back to tab 0.
            // Otherwise false is returned and the default go-to-top handling stays in effect.
            val secondTapExtraAction = {
                var handled = false
                if (requireViewModel().isTabUiActive) {
                    // Switch back to the first tab when another tab is selected
                    if (tabSnippetView?.currentlySelectedTabPosition != 0) {
                        tabSnippetView?.selectTab(0)
                        handled = true
                    }
                }
                handled
            }
            GoToTopHelper.handleGoToTop(recyclerView, requireAdapter(), firstTapExtraAction, secondTapExtraAction)
        } ?: false
    }

    override fun onFilterApplied() {
        // The filter rail is the first list-type item whose list type is "MIXED_PILLS". A value of
        // -1 means the list has no such rail.
        val filterRailIndex = requireAdapter().items.indexOfFirst {
            it is ListTypeData && it.listType == "MIXED_PILLS"
        }
        if (filterRailIndex != -1) {
            val reloadDataBelowFilterRail = requireViewModel().getCurrentFilterInfo()?.reloadDataBelowFilterRail ?: false
            // In this branch, everything after the rail is dropped and the rail keeps its
            // position, so the content above it stays as it is.
            if (reloadDataBelowFilterRail) {
                requireAdapter().removeItemsAfter(filterRailIndex)
            } else {
                // When the rail is already at index 0 the list does not move, so the sticky header
                // is left enabled.
                if (filterRailIndex > 0) {
                    // Keep the sticky header off until scrolling back to the top completes
                    stickyHeadHelper?.setStickyEnabled(false)
                    // The listener removes itself after the first completed scroll, so sticky
                    // headers are re-enabled exactly once per filter change.
                    adapterHelper?.listener = object : ScrollHelper.Listener {
                        override fun onScrollCompleted() {
                            stickyHeadHelper?.setStickyEnabled(true)
                            adapterHelper?.listener = null
                        }
                    }
                }
                // These steps run in order: first the items after the rail are cut, then the items
                // before it. For example, with the rail at 3 in a 10-item list, items 4 to 9 go
                // first, then items 0 to 2, which leaves the rail as the only row.
                requireAdapter().removeItemsAfter(filterRailIndex)
                requireAdapter().removeItemRange(0, filterRailIndex)
                requireAdapter().removeItemRange(1, requireAdapter().getDataCount() - 1)
            }
            // Page defaults are loaded only after trimming, so they are added below whatever rows
            // survived.
            loadPageDefaults()
            adapterHelper?.scrollToTop()
        } else {
            // Without a filter rail there is no anchor to keep, so the whole list is cleared
            // before the filtered fetch.
            requireAdapter().clearAll()
        }
        // The fetch runs on every path, including when the list was cleared.
        requireViewModel().getDataWithAppliedFilters()
    }

    final override suspend fun animateListUpdate(
        view: RecyclerView,
        adapter: UniversalAdapter,
        optionalView: View?,
        isAnimationRunning: Function1<Boolean, Unit>,
        onAddingFinished: Function1<UniversalRvData, Unit>,
        onRemovingFinished: Function1<Int, Unit>,
        applyPayloads: Function1<UniversalRvData, Unit>?
    ) = animController.animateListUpdate(view, adapter, optionalView, isAnimationRunning, onAddingFinished, onRemovingFinished, applyPayloads)

    /**
     * Sets the loading state of the progressive image of the type-17 snippet with the given [id].
     */
    fun updateProgressiveImageState(status: ProgressiveImageView.Status?, id: String?) {
        requireAdapter().items?.forEachIndexed { index, data ->
            if (data is HorizontalRvData) {
                // Only rails whose first child is a type-17 snippet are searched. A rail with
                // type-17 items in later slots only is skipped.
                if (data.horizontalListItems?.let { CollectionUtils.getItemAt(0, it) } is V2ImageTextSnippetDataType17) {
                    data.horizontalListItems?.forEachIndexed { childIndex, item ->
                        if ((item as? V2ImageTextSnippetDataType17)?.id == id) {
                            val imageData = (item as? V2ImageTextSnippetDataType17)?.progressiveImageData
                            imageData?.loadingState = status
                            requireAdapter().updateItem(index, HorizontalListVR.HorizontalVRPayload.UpdateItem(childIndex, item))
                            // This returns from the whole function, so only the first snippet with
                            // this id in the list is updated. A null id matches the first type-17
                            // snippet that has a null id.
                            return
                        }
                    }
                }
            }
        }
    }

    final override fun removeBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData) {
        bounceBackManager.removeBounceBackSnippet(removeBounceBackSnippetActionData)
    }

    fun adjustErrorOverlay() {
        // The overlay is shifted up by the sticky header's height, or by 0 when there is no
        // header. Its height is set to 85% of the screen: for example, a 2000 px screen gives 1700
        // px.
        errorOverlay?.translationY = -(stickyHeader?.height ?: 0).toFloat()
        val layoutParams = errorOverlay?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = (AtomicViewUtils.getScreenHeight(requireContext()) * 0.85).toInt()
        }
        errorOverlay?.requestLayout()
    }

    final override fun clearBounceBackSnippet() {
        bounceBackManager.clearBounceBackSnippet()
    }

    fun clearPendingState() {
        // The request listener is told at most once per pending request. Repeated calls only reset
        // the refresh spinner and forward the call to the parent.
        if (isRequestPending) {
            requestListener?.onRequestFinished()
            isRequestPending = false
        }
        swipeRefreshLayout?.isRefreshing = false
        getFromParent(HomeListActions::class.java)?.clearPendingState()
    }

    fun getType17Snippets(): List<V2ImageTextSnippetDataType17>? {
        requireAdapter().items?.forEachIndexed { _, data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.let { CollectionUtils.getItemAt(0, it) } is V2ImageTextSnippetDataType17) {
                    // This returns the children of the first rail whose first item is type-17. The
                    // cast does not check the later children, and null is returned when no rail
                    // qualifies.
                    return data.horizontalListItems as? List<V2ImageTextSnippetDataType17>
                }
            }
        }
        return null
    }

    final override fun getViewTranslation(child: View): Float = animController.getViewTranslation(child)

    /**
     * Every fetcher type, including a missing or unknown one, yields a HomeSearchDataFetcher.
     */
    open fun createFetcher(): HomeFetcher = when (val fetcherType = arguments?.getSerializable(KEY_FETCHER_TYPE)) {
        else -> when (fetcherType as? HomeFetcherType) {
            is HomeFetcherType.HOME_API -> HomeSearchDataFetcher()
            else -> HomeSearchDataFetcher()
        }
    }

    final override fun hasBounceBackSnippet(rvname: String?): Boolean {
        return bounceBackManager.hasBounceBackSnippet(rvname)
    }

    final override fun getBounceBackSnippetPosition(): Int {
        return bounceBackManager.getBounceBackSnippetPosition()
    }

    open fun getItemSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    final override fun openOrderScheduleSelector(data: ApiCallActionData?) {
        // The selector is shown only while the fragment is attached and its activity is neither
        // finishing nor destroyed, because showing a dialog fragment on a dead activity's manager
        // can throw.
        isAdded.takeIf { it }?.let { this }?.activity?.let { hostActivity ->
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                val supportFragmentManager = hostActivity.supportFragmentManager
                val model = OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                    data
                )
                val selectorFragment = OrderScheduleSelectorFragment.newInstance(model)
                selectorFragment.setListener(object : OrderScheduleSelectorFragment.Listener {
                    override fun onSelectionChanged(selection: String?) {}

                    override fun onButtonClicked(actionData: ActionItemData) {
                        // Button actions from the sheet are routed through this fragment's action
                        // handler, so they behave like actions from list items.
                        ListUtils.handleAction(actionData, FragmentActionHandler(this@HomeListFragment))
                    }
                })
                // The tag lets the fragment manager find this sheet again by name.
                selectorFragment.show(supportFragmentManager, "OrderSchedulingSelectorFragment")
            }
        }
    }

    companion object {
        private const val KEY_FETCHER_TYPE = "KEY_FETCHER_TYPE"
        private const val KEY_HOME_FORCE_NIGHT_MODE = "force_night_mode"
    }

    var homeNitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var errorOverlay: NitroOverlay<NitroOverlayData>? = null
}
