package com.library.zomato.ordering.home

import android.content.SharedPreferences
import com.application.zomato.R
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.SearchResultsInteraction
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchResultListener
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHandler
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.AtomicActionListener
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AdapterHelper
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.BottomRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.data.action.ActionBlockerHandler
import com.zomato.ui.lib.data.action.ActionCompletionListener
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.ActionStateListener
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.interfaces.ActionItemHandler
import com.zomato.ui.lib.data.interfaces.ListInteractionListener
import com.zomato.ui.lib.data.interfaces.SnippetEventListener
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.utils.AutoScrollHelper
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

open class HomeListFragment :
    LazyStubFragment(),
    HomeListViewModel.Listener,
    SearchResultListener,
    ActionItemHandler,
    SearchResultsInteraction,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ListInteractionListener,
    CoroutineScope,
    ActionListener,
    StickyHeaderHandler.Listener,
    ActionResultListener,
    SearchTabListener,
    AutoScrollListener,
    SnippetInteractionListener,
    SnippetEventListener,
    ActionCompletionListener,
    ActionBlockerHandler,
    ActionStateListener,
    AtomicActionListener {

    interface Communicator {
        fun onStoriesResourceUpdated(resource: Resource<Pair<String, ZStoriesResponseData>>)

        fun isHomeActive(): Boolean

        fun updateSearchBarTopData(data: SearchBarTopData?)

        fun updateHeaderState(value: Int?, key: String?)

        fun updateLocationHeaderPill(data: LocationHeaderPillData?)

        fun updateSearchHeader(data: SearchHeaderData?, onUpdated: () -> Unit)

        fun onDataResourceChanged(resource: Resource<*>)

        fun onTabResourceChanged(key: String?, resource: Resource<*>)

        fun openDelightFlow(actionData: OpenDelightFlowActionData)
    }

    interface SearchCommunicator {
        fun getSearchTrackingData(): SearchTrackingHelperData?

        fun isSearchActive(): Boolean

        fun onSearchFocusChanged(isFocused: Boolean)

        fun onSearchCleared()

        fun onSearchOpened()

        fun onSearchClosed()

        fun onQueryChanged(query: String?)

        fun getSearchResultCount(): Int?
    }

    interface RefreshListener {
        fun onRefreshRequested()
    }

    /**
     * This is set up by subclasses or the lifecycle. Null means auto scroll is not active.
     */
    var autoScrollHelper: AutoScrollHelper? = null
    var homeRepository: HomeRepository2? = null
    lateinit var viewModel: HomeListViewModel
    lateinit var adapter: UniversalAdapter
    var adapterHelper: AdapterHelper? = null

    var errorOverlay: NitroOverlay<NitroOverlayData>? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Set while a network request is in flight, so that a repeat request can be held back.
     */
    var isRequestPending: Boolean = false

    var recyclerView: Container? = null

    val animController: BaseAnimControllerImpl = BaseAnimControllerImpl()
    val bounceBackManager = BounceBackManagerImpl()
    val dataCurator = HomeListDataCurator()
    /**
     * A threshold of zero means any movement at all counts.
     */
    val railScrollThreshold = 0

    override lateinit var coroutineContext: CoroutineContext

    var tabSnippetView: BaseTabSnippetView? = null
    lateinit var scrollDirectionListener: ScrollDirectionListener
    var stickyHeader: StickyHeadContainer? = null
    var tabSnippetType7: ZTabSnippetType7? = null

    final override fun updateBookmarkState(
        resId: String,
        bookmark: Any?,
        sourceId: String,
        isSelected: Boolean,
    ) {

        // Every adapter row goes through all the checks below, not just the first match. A row
        // that is several of these types at once is updated once per matching type, and always
        // through the row-level update at the end.
        adapter.items.forEachIndexed { index, data ->
            if (data is HorizontalRvData || data is HorizontalSnapRvData) {
                (data as HorizontalListItemsProvider).horizontalListItems?.forEachIndexed { i2, hrvData ->
                    UiLibUtils.updateBookmarkedItem(
                        adapter,
                        hrvData,
                        isSelected,
                        resId,
                        index,
                        i2,
                        true,
                        bookmark = bookmark,
                        sourceId = sourceId,
                        bookmarkId = (bookmark as? BookmarkResponseData)?.bookmarkId
                    )
                }
            } else if (data is HorizontalListItemsProvider) {
                (data as HorizontalListItemsProvider).horizontalListItems?.forEachIndexed { i2, hrvData ->
                    val rightToggle = (data as? RightToggleButtonHolder)?.rightToggleButton
                    // A match can come from the container's own right toggle or from a toggle on
                    // the child item. Either one updates both toggle kinds on the container, not
                    // on the child; the child is handled by the carousel update below.
                    if (rightToggle?.id == resId || (hrvData as? ToggleButtonHolder)?.getToggleButton(resId)?.id == resId
                    ) {
                        (data as? RightToggleButtonHolder)?.rightToggleButton?.isSelected = isSelected
                        (data as? ToggleButtonHolder)?.getToggleButton(resId)?.isSelected = isSelected
                    }
                    // Here the source id passed is resId rather than sourceId, unlike the other
                    // calls in this method.
                    UiLibUtils.updateBookmarkedCarouselItem(
                        adapter,
                        hrvData,
                        isSelected,
                        resId,
                        index,
                        i2,
                        true,
                        data,
                        bookmark,
                        resId,
                        (bookmark as? BookmarkResponseData)?.bookmarkId
                    )
                }
            } else if (data is RightToggleButtonHolder) {
                // A single row with a right toggle is only flipped when the ids match; other rows
                // keep their state.
                val rightToggle = data.rightToggleButton
                if (rightToggle?.id == resId) {
                    data.rightToggleButton?.isSelected = isSelected
                }
            }

            (data as? ZCarouselGalleryRvData)?.data?.forEachIndexed { i2, item ->
                item.snippetData?.let {
                    // The gallery's child is passed along with the false flag, unlike the
                    // horizontal branches above, which pass true. An item whose snippet data is
                    // not a UniversalRvData is passed as null.
                    UiLibUtils.updateBookmarkedCarouselItem(
                        adapter,
                        it as? UniversalRvData,
                        isSelected,
                        resId,
                        index,
                        i2,
                        false,
                        data,
                        bookmark,
                        sourceId,
                        (bookmark as? BookmarkResponseData)?.bookmarkId
                    )
                }
            }

            (data as? BaseViewPagerData)?.apply {
                UiLibUtils.updateBookmarkedViewPagerItem(
                    adapter = adapter,
                    bookmarkedItem = this,
                    isSelected = isSelected,
                    resId = resId,
                    index = index,
                    bookmark = bookmark,
                    sourceId = sourceId,
                    bookmarkId = (bookmark as? BookmarkResponseData)?.bookmarkId
                )
            }
            (data as? BaseTabSnippet)?.items?.forEach { tabSnippetItem ->
                tabSnippetItem?.takeIf {
                    (it.isSelected != true)
                }?.let { tabSnippet ->
                    tabSnippet.curatedChildRvItems
                        ?.filterIsInstance<HorizontalListItemsProvider>()
                        ?.flatMap {
                            // A provider whose horizontal list is null contributes nothing rather
                            // than ending the chain, so the other providers in the same tab are
                            // still visited.
                            it.horizontalListItems ?: emptyList()
                        }
                        ?.forEach { carouselData ->
                            if ((carouselData as? RightToggleButtonHolder)?.rightToggleButton?.id == resId ||
                                (carouselData as? ToggleButtonHolder)?.getToggleButton(resId)?.id == resId
                            ) {
                                (carouselData as? RightToggleButtonHolder)?.rightToggleButton?.isSelected =
                                    isSelected
                                (carouselData as? ToggleButtonHolder)?.getToggleButton(resId)?.isSelected =
                                    isSelected
                            }
                        }

                    // The providers were handled by the step above, so they are skipped here and
                    // each item is toggled once; only plain right-toggle holders are left.
                    tabSnippet.curatedChildRvItems
                        ?.filter { it !is HorizontalListItemsProvider }
                        ?.filterIsInstance<RightToggleButtonHolder>()
                        ?.forEach { tabItem ->
                            tabItem.rightToggleButton?.takeIf {
                                it.id == resId
                            }?.let {
                                it.isSelected = isSelected
                            }
                        }
                }
            }
            // This runs for every row whatever matched above, so a row can be bookmarked itself as
            // well as holding bookmarked children.
            UiLibUtils.updateBookmarkedItem(
                adapter,
                baseData = data,
                isSelected = isSelected,
                resId = resId,
                index = index,
                bookmark = bookmark,
                sourceId = sourceId,
                bookmarkId = (bookmark as? BookmarkResponseData)?.bookmarkId
            )
        }
    }

    /**
     * Open so that subclasses can turn the list off. The nullable return lets them also answer
     * with no value.
     */
    open fun isListEnabled(): Boolean? = true

    /**
     * Three decorations are added, in this order: spacing, then snippet spacing, then snippet
     * decoration. Each call adds another one, so calling this twice on the same list stacks
     * duplicates.
     */
    open fun setupRecyclerDecorations() {
        recyclerView?.addItemDecoration(
            ItemSpacingDecoration(
                HomeSpacingConfigV2(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            )
        )

        // Snippet Spacing Decorator: only corner radius, bottom radius and background colour are provided per position
        recyclerView?.addItemDecoration(
            SnippetSpacingDecoration(
                object : SnippetSpacingDecoration.SpacingDataProvider {

                    // Returning null from the hooks below leaves each of them to the decoration's
                    // defaults.
                    override fun shouldSkipSpacing(position: Int): Boolean? = null

                    override fun getTopRadius(position: Int): Float? = null

                    override fun getDefaultConfig(): SnippetSpacingDecoration.DefaultConfig? = null

                    override fun getTopOffset(position: Int): Float? = null

                    override fun getDecorationData(position: Int): SnippetDecorationData? = null

                    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                        // Positions can be outside the items, for example during a change
                        // animation, so the lookup goes through getItemAt instead of indexing
                        // directly. An item that does not provide a corner radius gets null.
                        val item = ListUtils2.getItemAt(position, adapter.items)
                        return (item as? CornerRadiusDataProvider)?.cornerRadiusData
                    }

                    // A missing item or one without a bottom radius yields null, so no bottom
                    // rounding is applied.
                    override fun getBottomRadius(position: Int): Float? =
                        ListUtils2.getItemAt(position, adapter.items).let { item ->
                            (item as? BottomRadiusProvider)?.bottomRadius
                        }

                    override fun getBottomSpacing(position: Int): Int? = null
                    override fun getSnippetType(position: Int): String? = null
                    override fun getSpacingConfigurationHolder(position: Int): SpacingConfigurationHolder? = null

                    // Only items that provide a background colour get one. The colour data is
                    // resolved against the context, so it is null while the fragment is detached.
                    override fun getBgColor(position: Int): Int? {
                        val item = ListUtils2.getItemAt(position, adapter.items)
                        return when (item) {
                            is BgColorProvider -> item.bgColor?.let {
                                context?.getColorFromData(it)
                            }
                            else -> null
                        }
                    }
                }
            )
        )

        recyclerView?.addItemDecoration(
            SnippetDecoration(
                object : SnippetDecoration.DataProvider {
                    // Here the item itself is the decoration data, unlike the snippet spacing
                    // provider above, which always returns null for this.
                    override fun getDecorationData(position: Int): SnippetDecorationData? =
                        ListUtils2.getItemAt(position, adapter.items) as? SnippetDecorationData
                }
            )
        )
    }
}
