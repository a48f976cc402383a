package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.google.firebase.remoteconfig.f_2
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.SearchResultsListener
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewStyles
import com.zomato.android.zcommons.search.SearchBarInteraction
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.AnalyticsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.BounceBackHandler
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.SnippetStateManager
import com.zomato.ui.atomiclib.utils.AdapterHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.StaggeredVerticalData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.GenericErrorHandler
import com.zomato.ui.lib.data.action.OSTourHandler
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionHandler
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionHandler
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionHandler
import com.zomato.ui.lib.data.interfaces.ImageTextSnippetListener
import com.zomato.ui.lib.data.interfaces.PaddingListener
import com.zomato.ui.lib.data.interfaces.ScrollToItemListener
import com.zomato.ui.lib.data.interfaces.StoryClickListener
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.TooltipHolder
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import java.lang.ref.WeakReference
import kotlinx.coroutines.w1

open class HomeListFragment :
    LazyStubFragment(),
    HomeListViewModel.HomeListInteraction,
    SearchBarInteraction,
    ScrollToItemListener,
    SearchResultsListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    PaddingListener,
    kotlinx.coroutines.d0,
    UpdateSnippetActionHandler,
    StickyHeaderHelper.Listener,
    RemoveSnippetItemActionHandler,
    SearchTabListener,
    AutoScrollListener,
    StoryClickListener,
    ImageTextSnippetListener,
    ScrollToItemActionHandler,
    GenericErrorHandler,
    OSTourHandler,
    BounceBackHandler {

    // data / view model
    var homeRepository: HomeRepository2? = null
    lateinit var viewModel: HomeListViewModel
    var adapterHelper: AdapterHelper? = null

    // scroll / visibility
    var isLoadingMore = false
    var hasLoaded = false
    var guidedTourData: GuidedTourData? = null
    var pageName: String? = null
    var isLoading = false

    var recyclerView: Container? = null
    var tabSnippetView: BaseTabSnippetView? = null

    var stickyHeader: StickyHeadContainer? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null

    // utility layer
    val animController: BaseAnimControllerImpl = BaseAnimControllerImpl()
    val bounceBackManager: BounceBackManagerImpl = BounceBackManagerImpl()

    // curation
    val dataCurator: HomeListDataCurator = HomeListDataCurator()

    // tours
    var tooltipState: TooltipHolder? = null
    // tracking
    var groceryTracked = false

    interface RefreshCallback {
        fun onRefreshRequested2()
    }

    interface HomeListCallbacks {

        fun hasPendingItems(): kotlin.Boolean

        fun onTabSelected(parentPosition: Int?, parentTabType: String?)

        fun onSearchHeader(data: SearchHeaderData?, restaurantSearchParams: Function0<Unit>)

        fun setSearchBarTop(data: SearchBarTopData?)

        fun setLocationHeaderPill(data: LocationHeaderPillData?)

        fun openDelightFlow(od: OpenDelightFlowActionData)

        fun onStoriesLoaded(stories: com.zomato.commons.network.Resource<Pair<kotlin.String, ZStoriesResponseData>>)

        fun onResourceUpdate(resource: com.zomato.commons.network.Resource<out Any>)

        fun onDataLoaded(pageType: kotlin.String?, resource: com.zomato.commons.network.Resource<out Any>)
    }

    var isScrolling = false

    var scrollJob: w1? = null

    override fun scrollToItem(data: UniversalRvData?) {
        // An item not in the list gives index -1, which is still passed to the scroll call.
        val index = adapter.items.indexOf(data)
        recyclerView?.z0(index)
    }
    

    /**
     * Visible items are re-notified after the update, since changed snippets may now be fully on
     * screen.
     */
    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        HomeRvDataFinder.applySnippetUpdate(this, recyclerView, adapter, updateSnippetActionData)
        notifyCompletelyVisibleItems()
    }
    open fun getBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.sushi_white)
    }

    override fun onSearchBarFilterClicked(data: SearchBarData?) {
        // The click action carries filter data only when it is a FilterActionData; any other
        // action sends nulls to the view model.
        val filterActionData = data?.trailingIconData?.clickAction?.actionData as? FilterActionData
        viewModel.onFilterPillClicked(filterActionData?.filterButtonState?.modalKey, filterActionData?.filterButtonState)
    }
    open fun getBackgroundColorAlt(): Int {
        return ResourceUtils.getColor(R.color.sushi_white)
    }

    override fun setTopPadding(paddingTop: Int) {
        // Only the top padding changes; the other sides keep their values, or 0 when the layout is
        // null.
        expandCollapseLayout?.setPadding(
            expandCollapseLayout?.paddingLeft ?: 0,
            paddingTop,
            expandCollapseLayout?.paddingRight ?: 0,
            expandCollapseLayout?.paddingBottom ?: 0
        )
    }
    override fun showGenericError() {

        if (isAdded) {
            // The check repeats isAdded and also requires a live activity, so no toast is shown
            // while the activity is finishing or destroyed.
            this.takeIf { isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let {
                Toast.makeText(
                    context,
                    ResourceUtils.getString(R.string.something_went_wrong_generic),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     *  helper for setting data into the no content view
     */
    fun getNoContentViewData(errorMessage: String?): NoContentViewData {
        // viewType is 0 when offline, 1 when online with an empty or null message, and -1 with
        // MESSAGE style when online with a message. errorMessage is never stored as null.
        val data = NoContentViewData()
        if (NetworkUtils.isNetworkAvailable()) {
            if (TextUtils.isEmpty(errorMessage)) {
                data.viewType = 1
            } else {
                data.viewType = -1
                data.style =
                    NoContentViewStyles.MESSAGE
                data.message = errorMessage ?: ""
            }
        } else {
            data.viewType = 0
        }
        data.errorMessage = errorMessage ?: ""
        return data
    }

    override fun handleScrollToItem(actionData: ScrollToItemActionData) {

        if (isAdded) {
            this.takeIf { isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let {
                recyclerView?.let { rv ->
                    AtomicViewUtils.runOnView(rv) {
                        // The fragment and activity are checked again inside the deferred block
                        // because it runs later, when the fragment may have been detached or the
                        // activity finished.
                        if (isAdded) {
                            this.takeIf { isAdded }?.activity?.takeIf {
                                !it.isFinishing && !it.isDestroyed
                            }?.let {
                                val position =
                                    HomeRvDataFinder.findPosition(
                                        actionData.id,
                                        adapter.items
                                    )
                                // findPosition may signal "not found" as null, Int.MIN_VALUE or
                                // -1; all three must be rejected before the value is used as an
                                // adapter position.
                                if (position != null && position != Int.MIN_VALUE && position != -1) {
                                    // Marked consumed only once a real position exists, so an id
                                    // that is not in the list leaves the action unconsumed.
                                    actionData.actionConsumed = true
                                    // A view holder exists only for a position that is currently
                                    // laid out; an off-screen target yields null and nothing is
                                    // posted.
                                    recyclerView?.L(position)?.let { vh ->
                                        vh.itemView?.post(
                                            ScrollToItemRunnable(
                                                vh,
                                                actionData,
                                                this,
                                                position
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setUpOSTour(view: WeakReference<View>, guidedTourData: GuidedTourData?) {
        // The rail scroll listener is attached once; without hasLoaded, each tour setup would add
        // another copy of the listener.
        if (!hasLoaded) {
            recyclerView?.let { rv ->
                rv.k(railScrollListener)
            }
            hasLoaded = true
        }
        // The tour view is held weakly so a pending tour does not keep a detached view alive.
        osTourViewRef = view
        this.guidedTourData = guidedTourData
    }

    /**
     * Visibility drives media and tracking: becoming visible resumes children and may refresh,
     * hiding pauses every player, cancels the scroll job and dismisses the tooltip.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isScrolling = isVisibleToUser
        if (isVisibleToUser) {
            recyclerView?.let {
                // Deferred until the view can run the block, so the RESUMED state reaches children
                // that are attached.
                AtomicViewUtils.runOnView(it) {
                    notifyVisibilityChanged(Lifecycle.State.RESUMED)
                }
            }
            // Runs on every visible transition; any refresh depends on refreshIfGoldChanged
            // itself.
            refreshIfGoldChanged()
            // groceryTracked makes the open event fire once per fragment instance, however often
            // the page becomes visible again.
            if (pageName == "PAGE_GROCERY" && !groceryTracked) {
                groceryTracked = true
                val builder = AnalyticsEvent.Builder()
                builder.group = "GroceryPageOpen"
                builder.isImportant = true
                unnamed.EventTracker.trackEvent(builder.build())
            }
            // Cleared on each visible transition so that a load-more left pending while hidden
            // does not block the next one.
            isLoadingMore = false
        } else {
            scrollJob?.a(null)
            TooltipManager.dismissTooltip(tooltipState)
            notifyVisibilityChanged(Lifecycle.State.STARTED)
            recyclerView?.I0()
            // The range is inclusive, so the last pass reads index childCount, where getChildAt
            // returns null and neither type check matches.
            for (i in 0..(recyclerView?.childCount ?: 0)) {
                val view = recyclerView?.getChildAt(i)
                if (view is InfoRailSnippetView) {
                    view.onPause()
                    view.container?.I0()
                }
                if (view is Container) {
                    view.I0()
                }
            }
            // The shared snippet state is cleared only when the page hides, after all its children
            // have been paused.
            SnippetStateManager.reset()
        }
    }

    override fun updateImageTextSnippet(data: V2ImageTextSnippetDataType9) {
        // Only the first horizontal rail whose first child is a V2ImageTextSnippetDataType9 is
        // searched; matching snippets in later rails are never updated.
        val horizontalVRIndex =
            adapter.items?.indexOfFirst { item -> item is HorizontalRvData && (item as HorizontalRvData).horizontalListItems?.let { items -> ListUtils2.getItemAt(0, items) } is V2ImageTextSnippetDataType9 } ?: -1
        if (horizontalVRIndex != -1) {
            val horizontalVRItem = adapter.getItem(horizontalVRIndex) as UniversalRvData
            val index = (horizontalVRItem as? HorizontalRvData)?.horizontalListItems?.indexOfFirst {
                val item = (it as? V2ImageTextSnippetDataType9)
                item?.snippetUniqueId == data.snippetUniqueId
            } ?: -1

            // The payload updates one child inside the rail instead of rebinding the whole
            // horizontal list.
            if (index != -1) {
                adapter.notifyItemChanged(
                    horizontalVRIndex,
                    HorizontalListVR.HorizontalVRPayload.ChildItemUpdate(index, data)
                )
            }
        }
    }

    override fun openStory(
        address: String?,
        type: String?,
        clickAction: OpenStoryClickActionData?
    ) {
        viewModel.getZStoryDetails(address, type, clickAction)
    }

    open val shimmerData: List<UniversalRvData>
        get() {
            // Tab type picks the shimmer. For other types a staggered last item means a dish grid,
            // so dish shimmer keeps the placeholder layout alike.
            return when(viewModel.parentTabType) {
                "dish" -> viewModel.dishShimmerData as List<UniversalRvData>
                "restaurant" -> viewModel.resShimmerData as List<UniversalRvData>
                else -> if (adapter.items?.lastOrNull() is StaggeredVerticalData) {
                    viewModel.dishShimmerData as List<UniversalRvData>
                } else {
                    viewModel.resShimmerData as List<UniversalRvData>
                }
            }
        }

    override fun resetBounceBack() {
        bounceBackManager.resetBounceBack()
    }

    fun buildViewRenderers(): ArrayList<Any?> {
       return HomeListRendererFactory.createRenderers(
            viewModel,
            arrayListOf(
                HorizontalPillVR(viewModel, viewModel),
                EmptySnippetVR(),
                TabSnippetType6VR<UniversalRvData>(viewModel),
                TabSnippetViewRenderer(viewModel)
            ),
            loadMoreListener = loadMoreListener,
            horizontalListNotifier = HorizontalListLoadMoreRenderer(),
            pageConfig = f_2.f().i(pageId).e(),
            isViewCachingEnabled = pageName ==
                PageTypeEnum.PAGE_ORDER.pageType
                &&
                f_2.f()
                    .d("is_view_caching_enabled_for_home_list_fragment"),
            interaction = this
        )
    }

    override fun removeSnippetItems(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        // Each id is looked up again after earlier removals, so indices shift between passes. Ids
        // not found give -1 and are skipped.
        removeSnippetItemActionData.snippetIds?.forEach { id ->
            val index = adapter.items.indexOfFirst { (it as? IdentifiableData)?.id == id }

            if (index < 0 || index >= adapter.itemCount) {
                return@forEach
            }

            adapter.removeItem(index)
        }
    }

    override fun bounceBackOffset(): Int {
        return bounceBackManager.bounceBackOffset()
    }
}
