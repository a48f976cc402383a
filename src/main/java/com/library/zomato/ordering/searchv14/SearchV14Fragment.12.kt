package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.BaseFragmentInterface
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewImages
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionDataListener
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionInteractionListener
import com.zomato.ui.lib.data.action.ItemActionListener
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SnippetActionListener
import com.zomato.ui.lib.data.interfaces.PageInteractionProvider
import com.zomato.ui.lib.data.interfaces.ScrollProvider
import com.zomato.ui.lib.data.interfaces.SnippetDataProvider
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollProvider
import kotlinx.coroutines.d0

open class SearchV14Fragment : LocationFragment(), SearchViewModel.Communicator,
    BaseFragmentInterface, LocationFetchCommunicator, SnippetActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener, FragmentHelperListener,
    SnippetDataProvider, d0, StickyHeaderHelper.StickyHeaderListener, VoiceListeningBottomsheet.VoiceListener, ActionHandler,
    AutoScrollProvider, ScrollProvider, PageInteractionProvider,
    ItemActionListener, ActionDataListener, ActionInteractionListener,
    ActionClickListener {

    var placeholderSpace: Space? = null
    var secondarySearchBar: VSearchBar? = null
    var bottomOverlay: LinearLayout? = null
    var bottomStartOverlayImage: ZRoundedImageView? = null
    var bottomStartOverlayTitle: ZTextView? = null
    var bottomStartOverlaySubtitle: ZTextView? = null
    var overlayContainer: FrameLayout? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var lottieView: ZLottieAnimationView? = null
    var aeroBarFrame: FrameLayout? = null
    var contentFrame: FrameLayout? = null
    var emptyStateView: View? = null
    var headerSnippet: GenericHeaderSnippet? = null
    var resultsRecyclerView: ZTouchInterceptRecyclerView? = null
    var imageTextSnippet: ZV2ImageTextSnippetType53? = null
    var headerContainer: LinearLayout? = null
    var filterContainer: LinearLayout? = null
    var bottomBarContainer: LinearLayout? = null
    var noResultsText: ZTextView? = null
    var pendingAction: ActionItemData? = null
    var hintText: ZTextView? = null
    var contentFrame2: FrameLayout? = null
    var emptyViewStub: ViewStub? = null
    var errorViewStub: ViewStub? = null
    var backIcon: AppCompatImageView? = null
    var failureLottieView: ZLottieAnimationView? = null
    var dividerView: View? = null
    var gameButton: GameButtonType1? = null
    var headerImage: ZRoundedImageView? = null
    var backgroundImage: ZRoundedImageView? = null
    var contentView: View? = null
    var mainFrame: FrameLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var searchBar: VSearchBar? = null
    var appBarLayout: AppBarLayout? = null
    var toroContainer: Container? = null
    var toolbar: Toolbar? = null
    var headerLayout: LinearLayout? = null
    var stickyHeader: StickyHeadContainer? = null
    var pillView: HorizontalPillView? = null
    var tabSnippet: TabSnippetType3? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var offerTabSnippet: ZTabSnippetType5? = null
    var placeholderView: View? = null
    var imageTextSnippet2: ZV2ImageTextSnippetType59? = null
    var statusTag: ZTag? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var voiceContainer: LinearLayout? = null
    var micView: View? = null
    var bottomLayout: LinearLayout? = null
    var clearButton: View? = null
    var overlayFrame: FrameLayout? = null
    val bounceBackManager = BounceBackManagerImpl()
    /**
     * The evaluator is created on first use through getArgbEvaluator and then shared across
     * callers.
     */
    val lazyFifth: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }

    override fun initViews() {
        headerSnippet = view?.findViewById(R.id.bannerGenericHeaderSnippet)
        imageTextSnippet = view?.findViewById(R.id.bannerSnipppet)
        filterContainer = view?.findViewById(R.id.billBoardLayout)
        noResultsText = view?.findViewById(R.id.billBoardSubTitle)
        hintText = view?.findViewById(R.id.billBoardTitle)
        contentFrame2 = view?.findViewById(R.id.bill_board_container)
        emptyViewStub = view?.findViewById(R.id.billboardVideoStub)
        errorViewStub = view?.findViewById(R.id.billboardRvStub)
        backIcon = view?.findViewById(R.id.billboard_image)
        failureLottieView = view?.findViewById(R.id.billboard_lottie)
        dividerView = view?.findViewById(R.id.billboard_overlay_view)
        headerImage = view?.findViewById(R.id.header_title_image)
        backgroundImage = view?.findViewById(R.id.search_header_bg_image)
        contentView = view?.findViewById(R.id.gold_toggle_container)
        mainFrame = view?.findViewById(R.id.recycler_view_layout)
        coordinatorLayout = view?.findViewById(R.id.root)
        searchBar = view?.findViewById(R.id.searchBar)
        appBarLayout = view?.findViewById(R.id.search_app_bar_layout)
        toroContainer = view?.findViewById(R.id.search_recyclerview)
        toolbar = view?.findViewById(R.id.search_toolbar)
        headerLayout = view?.findViewById(R.id.stickHeaderItemContainer)
        stickyHeader = view?.findViewById(R.id.stickyHeaderContainer)
        pillView = view?.findViewById(R.id.stickyPillView)
        tabSnippet = view?.findViewById(R.id.stickyTabType3View)
        tabSnippetType4 = view?.findViewById(R.id.stickyTabType4View)
        tabSnippetType6 = view?.findViewById(R.id.stickyTabType6View)
        tabSnippetType5 = view?.findViewById(R.id.stickyTabType5View)
        imageTextSnippet2 = view?.findViewById(R.id.stickyType59View)
        statusTag = view?.findViewById(R.id.scroll_to_top_button)
        swipeRefreshLayout = view?.findViewById(R.id.swipe_refresh_layout)
        voiceContainer = view?.findViewById(R.id.titleContainer)
        micView = view?.findViewById(R.id.toolbarBottomSeparator)
        bottomLayout = view?.findViewById(R.id.top_location_search_container)
        clearButton = view?.findViewById(R.id.location_search_root)
        // These three are looked up inside clearButton rather than the root view, so they stay
        // null if location_search_root is missing.
        overlayFrame = clearButton?.findViewById(R.id.location_container)
        placeholderSpace = clearButton?.findViewById(R.id.search_bar_top_spacing)
        secondarySearchBar = clearButton?.findViewById(R.id.search_edit_text)
        bottomOverlay = view?.findViewById(R.id.bottom_overlay)
        bottomStartOverlayImage = view?.findViewById(R.id.bottom_start_overlay_image)
        bottomStartOverlayTitle = view?.findViewById(R.id.bottom_start_overlay_title)
        bottomStartOverlaySubtitle = view?.findViewById(R.id.bottom_start_overlay_subtitle1)
        overlayContainer = view?.findViewById(R.id.flBelowSearchBar)
        nitroOverlay = view?.findViewById(R.id.searchNitroOverlay)
        expandCollapseLayout = view?.findViewById(R.id.stickyHeaderExpandCollapseUi)
        offerTabSnippet = view?.findViewById(R.id.stickyTabType5AbovePillsView)
        lottieView = view?.findViewById(R.id.trigger_animation_view)
        placeholderView = view?.findViewById(R.id.extraStickyViewDivider)
        aeroBarFrame = view?.findViewById(R.id.aerobar_container)
        contentFrame = view?.findViewById(R.id.bottom_container)
        bottomBarContainer = view?.findViewById(R.id.bottom_container_ll)
        gameButton = view?.findViewById(R.id.bill_board_animated_button)
        emptyStateView = view?.findViewById(R.id.sticky_generic_header_snippet)
        // resultsRecyclerView and headerContainer are looked up inside emptyStateView and stay
        // null when sticky_generic_header_snippet is absent.
        resultsRecyclerView = emptyStateView?.findViewById(R.id.sticky_header_container_rv)
        headerContainer = emptyStateView?.findViewById(R.id.sticky_header_root)
        // This has to come after toroContainer is looked up, or the bounce-back manager would be
        // handed a null container.
        bounceBackManager.recyclerContainer = toroContainer
    }

    override fun triggerBounceBack() {
        bounceBackManager.triggerBounceBack()
    }

    fun getNoContentViewData(message: String?): NoContentViewData {
        val noContentViewLevel = NoContentViewData()
        // Offline wins over any message: type 0 is used whenever the network check fails, even
        // when a message was passed.
        if (NetworkUtils.s()) {
            if (TextUtils.isEmpty(message)) {
                // An empty or null message while online gives type 1 with no custom image or
                // message.
                noContentViewLevel.type = 1
            } else {
                // A non-empty message while online gives type -1 with the no-results image, and
                // the text is copied into customMessage as well as message.
                noContentViewLevel.type = -1
                noContentViewLevel.image = NoContentViewImages.noResults
                noContentViewLevel.customMessage = message ?: ""
            }
        } else {
            noContentViewLevel.type = 0
        }
        // A null message is stored as an empty string, so message is never null on the returned
        // data.
        noContentViewLevel.message = message ?: ""
        return noContentViewLevel
    }

    override fun handleRemoveSnippetItemAction(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        // A null snippetIds list removes nothing. Each id is looked up on its own against the
        // current list, so earlier removals in the same loop shift later indices and are already
        // taken into account.
        removeSnippetItemActionData.snippetIds?.forEach { id ->
            val index = universalAdapter.dataList.indexOfFirst { data ->
                (data as? IdentifiableData)?.id == id
            }.takeIf { i -> i >= 0 && i < universalAdapter.getDataCount() }
            // An id that matches no IdentifiableData gives -1 from indexOfFirst, which the takeIf
            // turns into null, so unknown or duplicate ids are skipped silently.
            index?.let { idx ->
                universalAdapter.removeItemAt(idx)
                // The list is read again after the removal so the emptiness check sees the
                // shortened list.
                val items = universalAdapter.dataList
                // Reload the page once only the footer (or nothing) is left
                if (items.isEmpty() || items.size == 1 && items.last() is UniversalFooterViewRenderer.FooterData) {
                    // This can run more than once if several ids are removed after the list has
                    // already dropped to just the footer.
                    searchViewModel.getInitialData()
                }
            }
        }
    }

    override fun getBounceBackValue(): Int = bounceBackManager.getBounceBackValue()

    override fun getLeftActionClickListener(): Function0<Boolean> {
        // The returned lambda always yields true, so the click is always treated as consumed, even
        // when no activity is attached and nothing happens.
        return {
            // Resolve the pending action if there is one and a context; otherwise hand back to the activity
            pendingAction?.let { action ->
                context?.let { ctx ->
                    ActionItemResolver.resolve(
                        action,
                        context = ctx,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                    // This true is what keeps the run block from also firing; if resolve were the
                    // last expression and returned null, the back handling would run as well.
                    true
                }
            } ?: run {
                activity?.let { ListUtils.handleBack(it) }
                true
            }
        }
    }

    fun getArgbEvaluator(): ArgbEvaluator = lazyFifth.value

    override fun isFeatureEnabled(): Boolean = false

    override fun getLeftIconFont(): String = ResourceUtils.m(R.string.icon_font_back)

    companion object {
        fun newInstance(initModel: SearchV14Activity.InitModel): SearchV14Fragment {
            // Arguments are keyed by "KEY_SEARCH_INITMODEL", so whatever reads the init model back
            // must use the same key. A page type of exactly "v18" yields a SearchV18Fragment; any
            // other value, or a null pageConfig, yields the v14 fragment.
            val fragment = if (initModel.pageConfig?.pageType == "v18") SearchV18Fragment() else SearchV14Fragment()
            val args = Bundle()
            // The init model is stored with putSerializable, so it has to stay Serializable or
            // building the arguments fails.
            args.putSerializable("KEY_SEARCH_INITMODEL", initModel)
            fragment.arguments = args
            return fragment
        }
    }

    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun onLoadMoreRetry(o: Any?) {
            // The payload attached to the failed load-more row decides what a retry does: filter
            // errors re-apply the filters, tab refresh errors refresh with the current tab and
            // filters, and anything else, including null, loads the next page.
            when (o) {
                is HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR -> {
                    searchViewModel.getDataWithAppliedFilters()
                }
                is HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR -> {
                    // The false argument is passed straight to the view model; its meaning lives
                    // in refreshPageWithTabAndFilter.
                    searchViewModel.refreshPageWithTabAndFilter(false)
                }
                else -> {
                    searchViewModel.getLoadMoreData()
                }
            }
        }

        /**
         * The holder is given this provider so its retry action comes back to onLoadMoreRetry
         * above.
         */
        override fun getLoadMoreView(context: Context): LoadMoreViewHolder = HomeLoadMoreViewHolder(context, this)

        /**
         * Paging continues only while the view model reports hasMore, so the footer loader stops
         * once it turns false.
         */
        override fun hasMoreData(): Boolean = searchViewModel.hasMore
    }
}
