/*
 * Drives one scrollable home or search list page: it inflates a RecyclerView container with a
 * UniversalAdapter, builds a HomeRepository and a HomeListViewModel, observes the view model, and
 * reacts to load results and loading states. Loading states go through handleRequestType, which
 * shows shimmers, and finished data goes through onHomeDataLoaded, which merges rows into the
 * adapter according to the view model's requestType. Scroll listeners keep the sticky header
 * rails, the collapsing header and the scroll-to-top tag in step with the list, while bounce-back
 * snippets go to BounceBackManagerImpl and visibility and playback tracking go to
 * BaseAnimControllerImpl. The call order matters: onAttach requires the host activity to be a
 * HomeActivityCallbacks, onCreate reads the page type, and onViewInflated wires views, repository,
 * view model, adapter and EventBus subscriptions before setupFragment starts the INITIAL fetch.
 * onDestroyView undoes the subscriptions and the queued handler work.
 */
package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.a3
import androidx.camera.view.MultiScreenObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.DispatchObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.collections.v14.views.CallbackHolder
import com.application.zomato.collections.v14.views.ObserverDispatcher as CollectionsObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher as CartObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher2 as CartObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3 as CartObserverDispatcher3
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2 as FilterPillsObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.LiveDataObserverDispatcher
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
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextType13ViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextV2Type16ViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextV2Type19ViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.ImageTextV2Type33ViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemQuantityUpdate
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.MaxQuantityUpdate
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselViewHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.VideoViewHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3MediaHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3ViewHelper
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
import kotlin.Pair
import kotlin.Unit
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.application.zomato.faq.views.ClickDispatcher
import com.library.zomato.ordering.common.JumboPerfTrace
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.concurrency.CoroutineScopes
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.data.interfaces.AnimatableItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.afterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.rv.data.StaggeredVerticalData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import kotlinx.coroutines.launch
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import com.library.zomato.ordering.home.SearchTabListener
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetViewRendererType1
import java.util.LinkedList
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.android.zcommons.search.SearchResultListener
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.BottomRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import android.os.Parcelable
import androidx.lifecycle.Observer
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.library.zomato.ordering.databinding.FragmentHomeListBinding
import com.library.zomato.ordering.home.repo.HomeFetcher
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.home.repo.HomeSearchDataFetcher
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.GoToTopHelper
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69ResetPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2Type69UpdatePayload
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR
import kotlinx.coroutines.SupervisorJob
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.CartPageActionEvent
import com.library.zomato.ordering.utils.CartPageScrollEvent
import com.library.zomato.ordering.utils.CollectionsEvent
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.BrandReferralEvent
import com.zomato.android.zcommons.utils.BrandReferralRefreshEvent
import com.zomato.android.zcommons.utils.CameraPreviewEvent
import com.zomato.android.zcommons.utils.CartPageUpdateEvent
import com.library.zomato.ordering.utils.RefreshSubTabsEventKey
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.notifications.permission.areNotificationsDisabled
import com.zomato.ui.atomiclib.data.interfaces.PermissionInterface
import com.zomato.ui.atomiclib.data.interfaces.PermissionPayload
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseViewHelper
import com.zomato.ui.lib.utils.ZInfoRailType1LifecycleObserver
import java.util.HashMap
import kotlinx.coroutines.cancel
import android.os.Build
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.feature.FeatureProvider
import com.library.zomato.ordering.home.repo.HomeRepository
import com.library.zomato.ordering.utils.BrandReferralActionEvent
import com.library.zomato.ordering.utils.CartPageCallbackEvent
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.zStories.db.ZStoriesDAO
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.commons.common.EventObserver
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import com.zomato.ui.atomiclib.utils.RecyclerViewHelper
import com.zomato.ui.atomiclib.utils.rv.RvScrollListenerUtils
import com.zomato.ui.atomiclib.utils.video.toro.ToroCacheManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.utils.ViewCachingUtils
import android.text.TextUtils
import android.widget.Toast
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewStyles
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.common.AnalyticsEvent
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.SnippetStateManager
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionHandler
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.utils.TooltipHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.StoryLineVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import android.app.ActionBar
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.utils.LoaderAnimationUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.LoadMoreLoaderProvider
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerHorizontalPillData
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerTabSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import unnamed.EventTracker

/**
 * The fragment is also its own CoroutineScope and implements the listener interfaces that the view
 * model, the renderers and the sticky header helpers call back into, so most of those callbacks
 * end in the adapter, the view model or a parent found through getFromParent.
 */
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
    /**
     * Despite its name this holds a remote-config key. buildViewRenderers reads that key's string
     * value and passes it to the renderer factory as pageConfig.
     */
    private val pageId = "should_enable_scroll_optimisation_rails"

    /**
     * railVisibilityListener counts the list as near the top when the first visible position is
     * below this value, so positions 0 and 1 count and 2 does not.
     */
    private val railScrollThreshold = 2

    /**
     * This is the context of the fragment's own scope, which runs on the main dispatcher. The
     * launch in onViewInflated uses it, and onDestroy cancels it, which stops anything still
     * started through this scope.
     */
    override val coroutineContext: CoroutineContext = x3.e().plus(Dispatchers.Main)

    /**
     * Only setUpOSTour adds this listener, and only once. After scrolling stops, it shows the
     * order-scheduling tour if the first "MIXED_PILLS" row lies in the visible range.
     */
    private val railScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // Only the settle to idle counts, so the tour is checked once per fling or drag
                // and not on every frame.
                val newRecyclerState = newState
                if (newRecyclerState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 when no row has list type "MIXED_PILLS". That value lies outside
                    // the visible range whenever at least one row is laid out, so no tour appears.
                    var pillPosition =
                        getAdapter().items.indexOfFirst { (it as? ListTypeProvider)?.getListType() == "MIXED_PILLS" }
                    // The non-null cast relies on onViewInflated installing a LinearLayoutManager
                    // subclass before any scroll event can arrive.
                    val lastVisiblePosition =
                        (this@HomeListFragment.recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val firstVisiblePosition =
                        (this@HomeListFragment.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Both ends are inclusive. For example, with rows 4 to 9 visible, a rail at 4
                    // or at 9 triggers the tour.
                    if (pillPosition <= lastVisiblePosition && pillPosition >= firstVisiblePosition) {
                        // When the fragment is detached, activity is null and nothing is shown.
                        // guidedTourData must already have been set by setUpOSTour, because it is
                        // read with !!.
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

    /**
     * Runs on every scroll step. It tells the auto-scroll helper about user movement, clears the
     * parent's filter flag on vertical moves, and collapses or restores the sticky header area
     * while search is active.
     */
    private val railVisibilityListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // Reported before any other check, so auto-scroll sees every callback, including
                // ones with dy == 0.
                autoScrollHelper?.onUserScroll()
                // RecyclerView also calls onScrolled with dy 0 after a layout change. This guard
                // keeps such calls from clearing the filter flag.
                if (dy != 0) {
                    getFromParent(HomeListActions::class.java)?.setFilterApplied(false)
                }
                // Header collapsing happens only when the parent reports an active search and the
                // view model says rails hide on scroll down.
                if (getFromParent(HomeListActions::class.java)?.isSearchActive() == true &&
                    getHomeListViewModel().shouldHideRailOnScrollDown(false)
                ) {
                    val layoutManager = this@HomeListFragment.recyclerView?.layoutManager
                    // Only a GridLayoutManager gives a real position here. Any other layout
                    // manager yields -1, which always counts as near the top.
                    val firstVisibleItemPosition =
                        if (layoutManager is GridLayoutManager) {
                            layoutManager.findFirstVisibleItemPosition()
                        } else {
                            -1
                        }
                    val isNearTop = firstVisibleItemPosition < railScrollThreshold
                    // The layout handles dy unless it has already consumed it or the user is
                    // scrolling up near the top. For example, dy=-20 at position 0 resets the
                    // header to its full state, while dy=+20 at position 0 calls handleScroll(20,
                    // true).
                    if (expandCollapseLayout?.isScrollHandled(dy) != true && (dy >= 0 || !isNearTop)) {
                        expandCollapseLayout?.handleScroll(dy, isNearTop)
                    } else {
                        expandCollapseLayout?.resetState()
                    }
                } else if (getFromParent(HomeListActions::class.java)?.isSearchActive() != true) {
                    expandCollapseLayout?.resetState()
                }
                // This runs on every scroll callback, whatever branch was taken above.
                getFromParent(HomeListActions::class.java)?.onSearchCleared()
            }
        }

    /**
     * Shows and hides the scroll-to-top tag. scrolledDown is true while the tag has been shown by
     * an upward scroll, and needToReset means the next pass above the threshold row must hide the
     * tag once.
     */
    private val changeListener =
        object : RecyclerView.OnScrollListener() {
            var scrolledDown = false
            var needToReset = true

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // Without a scroll-to-top config the tag is forced hidden and both flags return to
                // their start values.
                val scrollToTopConfigData = getHomeListViewModel().scrollToTopConfigData.value
                if (scrollToTopConfigData == null) {
                    scrolledDown = false
                    needToReset = true
                    if (tagView?.visibility == View.VISIBLE) {
                        tagView?.visibility = View.GONE
                    }
                    return
                }

                // Moves under 10 px are ignored. For example, dy=6 changes nothing, so small
                // jitter cannot flicker the tag.
                if (abs(dy) < 10) {
                    return
                }

                // This turns the config's minimumVisibilityRank into an adapter position. A null
                // or -1 result, or a layout manager that is not linear, falls through to the final
                // run block, which hides the tag.
                HomeListUtils
                    .getPositionOfRank(
                        getHomeListViewModel().scrollToTopConfigData.value?.minimumVisibilityRank,
                        getAdapter().items,
                    )
                    ?.takeIf { it != -1 }
                    ?.let { universalAdapterPosition ->
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.let { firstVisibleItemPosition ->

                            if (firstVisibleItemPosition < universalAdapterPosition) {
                                if (needToReset) {
                                    HomeListUtils.animateVisibility(tagView, false)
                                    scrolledDown = false
                                    needToReset = false
                                }
                                return
                            }

                            // Below the threshold, scrolling down hides a shown tag and scrolling
                            // up shows a hidden one. For example, with the first visible row at
                            // 12, dy=-30 and scrolledDown false, the tag appears.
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
                            // This re-arms the one-time hide for the next time the list moves back
                            // above the threshold row.
                            needToReset = true
                        }
                    } ?: run {
                    // With no threshold row the tag stays gone.
                    tagView?.visibility = View.GONE
                }
            }
        }

    /** A snippet's API call asked to refresh sub tabs: this list loads again when its tab is one of them. */
    private val collectionsScrollListener =
        CallbackHolder(this, 6)

    private val scrollStateListener =
        object : RecyclerView.OnScrollListener() {
        }

    /**
     * The swipe-to-refresh listener set in onViewInflated forwards to the host activity only if
     * the activity implements this interface. Otherwise a pull does nothing.
     */
    interface RefreshCallback {
        fun onRefreshRequested()
    }

    /**
     * This is the parent contract, reached through getFromParent. Every call site uses ?., so with
     * no such parent the scroll and filter hooks simply do nothing.
     */
    interface HomeListActions {
        /**
         * isStickyHeaderPinned compares this value with the sticky view's on-screen top after
         * margin and padding are taken off, so the two must be in the same pixel units.
         */
        fun getSearchResultCount(): Int?

        fun onQueryChanged(query: String?)

        /**
         * Called after a SEARCH_REFRESH or FRAGMENT_REFOCUS load, before the rows are set.
         */
        fun onHomeLoaded()

        /**
         * Reached from clearPendingState after this fragment's own pending flag and refresh
         * spinner are cleared.
         */
        fun clearPendingState()

        /**
         * railVisibilityListener calls this on every scroll step.
         */
        fun onSearchCleared()

        /**
         * Gates the header collapse logic in railVisibilityListener.
         */
        fun isSearchActive(): Boolean

        /**
         * railVisibilityListener passes false on each vertical move, and this fragment's
         * setFilterApplied forwards its argument here.
         */
        fun setFilterApplied(b: Boolean)

        fun getSearchTrackingData(): SearchTrackingHelperData
    }

    /** The host that hears of this list's loads. */
    interface ParentCallback {
        /** The list [listId] got [resource]: loading, its page, or an error. */
        fun onResourceLoaded(listId: String?, resource: Resource<*>)
    }

    /** The id that the host knows this list by (its sub tab's page type). */
    val listId: String? get() = tabId

    /**
     * Reached through getFromParent for openDelightFlow and onSearchHeader. The delightFlowLD
     * observer instead casts the activity to this type.
     */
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

        fun updateHeader(index: Int?, id: String?)

        fun onStoriesLoaded(resource: Resource<Pair<String?, ZStoriesResponseData?>>)

        fun openDelightFlow(data: OpenDelightFlowActionData)

        fun onSearchHeader(
            data: SearchHeaderData?,
            updateUrl: Function0<Unit>,
        )
    }

    /**
     * Read only in onResume. When the notification permission state has changed and this is true,
     * permission rows get a PermissionPayload and the flag is reset to false.
     */
    var hasPendingScroll: Boolean = false

    /**
     * handler posts this 600 ms after a search or refocus load. onDestroyView removes all pending
     * handler work, so it does not fire once the view is gone.
     */
    private val cameraCallback =
        a3(this, 9)

    /**
     * Subscribed to CameraPreviewEvent only between onViewInflated and onDestroyView.
     */
    private val cameraPreviewListener =
        MultiScreenObserver(this, 13)

    /**
     * Subscribed to CollectionsEvent for the same view lifetime as the other EventBus observers.
     */
    private val collectionsListener =
        CollectionsObserverDispatcher2(this, 12)

    /**
     * This is the StickyHeaderItemDecoration created in onViewInflated. onFilterApplied turns its
     * stickiness off until a scroll-to-top completes.
     */
    private var stickyHeadHelper: StickyHeaderDecoration? = null

    private var shakeDetector: ShakeDetector? = null

    private var permissionHelper: PermissionDecisionCallback? = null
    /**
     * Told of every user scroll in railVisibilityListener and passed to TooltipManager.hideTooltip
     * on pause. Every use is null-safe.
     */
    private var autoScrollHelper: AutoScrollHelper? = null

    private var homeListHelper: HomeListHelper? = null

    /**
     * Assigned in onViewInflated. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why notifyVisibilityChanged checks the adapter's initialisation before using it.
     */
    internal lateinit var viewModel: HomeListViewModel

    /**
     * Also assigned in onViewInflated, after the view model, because createAdapter builds
     * renderers that read viewModel.
     */
    private lateinit var adapter: UniversalAdapter

    /** The list's adapter (set when the view is inflated). */
    fun getAdapter(): UniversalAdapter = adapter

    /** The list's view model (made when the view is inflated). */
    fun getHomeListViewModel(): HomeListViewModel = viewModel

    var adapterHelper: AdapterHelper? = null

    /**
     * This is the full-page overlay. showShimmerOverlay fills it, handleRequestType sets overlay
     * type 3 with size type 5 for a fresh load, onHomeDataLoaded sets type 0, and the error
     * observer sets type 1.
     */
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

    /**
     * The second overlay, whose shimmer click retries with TAB_REFRESH. adjustErrorOverlay lifts
     * it by the sticky header's height and sizes it to 85% of the screen height.
     */
    var errorOverlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: Container? = null
    private var tabSnippetView: BaseTabSnippetView? = null
    private var pillView: HorizontalPillView? = null
    private var stickyHeader: StickyHeadContainer? = null

    /**
     * The header area that hosts the sticky rails. railVisibilityListener collapses and restores
     * it, setTopPadding changes its top padding, and isStickyHeaderPinned subtracts that padding.
     */
    var expandCollapseLayout: ZExpandCollapseLayout? = null

    /**
     * These sticky copies of the tab snippet types are bound to the view model in onViewInflated.
     * updateStickyHeaders passes them to the sticky header handler, and isStickyHeaderPinned
     * measures them.
     */
    private var tabSnippetType3: TabSnippetType3? = null
    private var tabSnippetType5: ZTabSnippetType5? = null
    private var tabSnippetType7: ZTabSnippetType7? = null
    private var tabSnippetType8: ZTabSnippetType8? = null
    private var secondTabSnippetType5: ZTabSnippetType5? = null
    private var emptyStateView: View? = null
    private var headerImageSnippet: ZV2ImageTextSnippetType59? = null
    /**
     * The scroll-to-top tag. changeListener shows and hides it, and a search load binds its tag
     * data and click.
     */
    var tagView: ZTag? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var progressView: View? = null
    /**
     * onTabSelected sets this to true, and setFilterApplied sets it to its argument. setUpOSTour
     * adds the tour scroll listener only while it is false and then sets it to true.
     */
    private var hasLoaded = false
    /**
     * Tracks visible items, dispatches lifecycle visibility to playing media and animates list
     * updates. Each full data replacement sets lastAnimatedPosition back to -1 so entry animations
     * start over.
     */
    private val animController = BaseAnimControllerImpl()
    /**
     * Gets the fragment lifecycle in onCreate and the list container in onViewInflated. Every
     * refresh branch of onHomeDataLoaded resets it, and all bounce-back overrides delegate to it.
     */
    private val bounceBackManager = BounceBackManagerImpl()
    private val dataCurator = HomeListDataCurator()

    var pageName: String? = null

    var searchResultType: SearchResultType? = null

    /**
     * Cleared on resume, when the page becomes visible, and in loadPageDefaults.
     */
    var isLoadingMore: Boolean = false

    var storyPiggybacks: List<ZStoryPiggybackData>? = null

    /**
     * Holds the latest visible-item tracking job. notifyCompletelyVisibleItemEvent cancels it
     * before starting a new one, so only one pass runs at a time.
     */
    var loadJob: Job? = null

    /**
     * Set when a gold-mode change arrives while the page cannot reload. refreshIfGoldChanged
     * consumes it once the page is visible and resumed.
     */
    var isLoading = false

    private val stickyHeaderHandler = SearchStickyHeaderLogicHandler()

    /**
     * Mirrors the user-visible hint, set in setUserVisibleHint.
     */
    var isScrolling = false

    /**
     * Cancelled when the page stops being visible to the user.
     */
    var scrollJob: Job? = null

    /**
     * Handed to the full-page overlay as its shimmer phrases on INITIAL and NORMAL requests.
     */
    var pendingSnippetIds: List<String>? = null

    /**
     * Ensures the GroceryPageOpen event is sent at most once per fragment instance.
     */
    var groceryTracked = false

    /**
     * A main-looper handler created in onViewInflated. Before that it is null, so every
     * postDelayed is skipped, and onDestroyView drops everything queued on it.
     */
    var handler: Handler? = null

    /**
     * isScrollEnabled reports this listener's isScrollingUp.
     */
    private val scrollDirectionListener = ScrollDirectionListener()

    /**
     * onHomeDataLoaded fills this with rows flagged to animate, and playPendingSnippetAnimations
     * or the end of onHomeDataLoaded empties it.
     */
    private val dynamicSnippetAnimations = ArrayList<DynamicSnippetAnimationConfig>()

    /**
     * -1 means no scroll is pending. restorePendingActionForUpdate scrolls here after a refresh
     * and then resets the value.
     */
    internal var pendingScrollPosition: Int =
        -1

    /**
     * setUpOSTour sets this. railScrollListener reads it with !!, so it must be set before that
     * listener can fire.
     */
    var guidedTourData: GuidedTourData? = null

    /**
     * Built on first use, when railScrollListener shows the tour.
     */
    private val orderSchedulingGuidedTour by lazy {
        OrderSchedulingGuidedTour()
    }
    /**
     * Weak, so holding the tour's anchor view does not keep a detached view alive. It starts out
     * empty.
     */
    private var osTourViewRef = WeakReference<View>(null)

    /**
     * This and the following EventBus observers are subscribed in onViewInflated and unsubscribed
     * in onDestroyView, so they receive events only while the view exists.
     */
    private val cartPageUpdateListener =
        CartObserverDispatcher(this, 7)

    private val cartPageCallback = DispatchingObserver(this, 11)

    private val cartPageScrollListener =
        CartObserverDispatcher2(this, 6)

    private val cartPageActionListener = CartObserverDispatcher3(this, 8)

    private val brandReferralActionListener: Observer<Any?> =
        ObserverDispatcher2(this, 8)

    private val brandReferralListener = DispatchObserver(this, 9)
    private val actionSheetListener = ObserverDispatcher3(this, 9)

    private val brandReferralRefreshListener = ObserverDispatcher(this, 10)
    /**
     * clearPendingState tells requestListener about a finished request only while this is true,
     * then clears it, so each pending request is reported once.
     */
    var isRequestPending = false

    /**
     * Read from the feature config in onViewInflated, defaulting to false. When true,
     * onHomeDataLoaded pulls animatable rows out of non-load-more data and queues them.
     */
    var isSnapEnabled = false

    /**
     * Registered as a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultDispatcher(this, 0))

    // Runs the queued snippet animations only while the fragment is attached to a live activity.
    fun playPendingSnippetAnimations() {
        // Returns early when detached or when the activity is finishing. Pill items, which have
        // both indices set, get a HighlightPill payload on their rail now and a runnable 250 ms
        // later, while vertical items run after the next layout.
        takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            if (dynamicSnippetAnimations.size > 1) {
                // The list arrives sorted by descending vIndex. A stable ascending sort by hIndex
                // puts vertical items (hIndex -1) first. For example, (v5,-1),(v3,2),(v3,0)
                // becomes (v5,-1),(v3,0),(v3,2).
                dynamicSnippetAnimations.sortBy { it.hIndex }
            }
            for (animation in dynamicSnippetAnimations) {
                if (animation.hIndex != -1 && animation.vIndex != -1) {
                    getAdapter().notifyItemChanged(
                        animation.vIndex,
                        HorizontalPillVR.Payload.HighlightPill(animation.hIndex, animation.universalRvData),
                    )
                    pillView?.animationState = 0
                    // With no handler yet, the pill's delayed animation is not queued.
                    handler?.postDelayed(DynamicSnippetAnimationRunnable(activity, this, animation), 250L)
                    continue
                }
                // Items with vIndex -1 are skipped by both branches.
                if (animation.vIndex != -1) {
                    recyclerView?.let {
                        ViewUtils.runAfterLayout(it) {
                            DynamicSnippetAnimationRunnable(activity, this, animation).run()
                        }
                    }
                }
            }
            // Cleared after every pass, so each queued animation is attempted at most once.
            dynamicSnippetAnimations.clear()
        }
    }

    /**
     * The list must not be null. Showing it also stops the refresh spinner, reveals the list and
     * sticky header, and sets the error overlay to type 0.
     */
    private fun showPreFetchedResult(list: List<UniversalRvData>?) {
        val items = list!!
        stopRefreshing()
        recyclerView?.visibility = View.VISIBLE
        stickyHeader?.visibility = View.VISIBLE
        errorOverlay?.setOverlayType(0)
        recyclerView?.let {
            // After the next layout the rows go in below the tab rail (or replace the list).
            ViewUtils.runAfterLayout(it) { HomeListFragmentSetupPreFetchedResult1(this, items).invoke(it) }
        }
    }

    // Waits for the tab snippet view before moving the overlay's and the refresh spinner's offsets
    private fun setupProgressViewOffsetForSwipeUi(requestedOffset: Boolean) {
        // Does nothing until a tab snippet view exists. With requestedOffset true and a 120 px tab
        // snippet, the full-page overlay is moved down 120 px after layout, and otherwise it goes
        // back to 0.
        tabSnippetView?.let { snippetView ->
            AtomicViewUtils.runOnLayout(snippetView) {
                homeNitroOverlay?.translationY =
                    if (requestedOffset) snippetView.height.toFloat() else 0f
            }
            AtomicViewUtils.runOnLayout(snippetView, HomeListFragmentSetupProgressViewOffsetForSwipeUi1(this, requestedOffset))
        }
    }

var isInitialised: Boolean = false

var listHelper: HomeListHelper? = null

@JvmField var homeListViewModel: HomeListViewModel? = null

val scopeContext: CoroutineContext get() = coroutineContext



 // Applies freshly loaded home data to the list according to the current request type.
 override fun onHomeDataLoaded(data: List<UniversalRvData>) {
        // Both render traces start here and stop in the afterLayout block below, so they measure
        // the time from data arrival to the first layout.
        PerfTraceManager.startTrace("O2_HOME_RENDERED")
     JumboPerfTrace.startTrace("O2_HOME_RENDERED")
        // Animations left from an earlier load are dropped before this load's rows are scanned.
        dynamicSnippetAnimations.clear()

        // Load-more pages are appended as they are and never queue entry animations.
        if (isSnapEnabled && viewModel.requestType != RequestType.LOAD_MORE) {

            // The scan and removals below mutate data itself through this cast. If data is not an
            // ArrayList, the cast gives null and nothing is collected or removed.
            val mData = data as? ArrayList<UniversalRvData>

            var offset = 0
            // A tab refresh brings only the rows under the tab, so the offset maps incoming
            // indices to adapter positions. For example, with the tab at adapter position 4 and
            // incoming index 1, the offset is 3. max(0, …) turns a missing tab (-1) into 0.
            if (viewModel.requestType == RequestType.TAB_REFRESH) {
                offset = Math.max(0, viewModel.findLastInteractedTabPosotion(adapter.items)) -
                    Math.max(0, viewModel.findLastInteractedTabPosotion(data))
            }

            // Items flagged to animate are collected and taken out of the incoming list
            mData?.let {
                // Each pill child with an id and shouldAnimate true is recorded as (vIndex+offset,
                // hIndex). Any other such row is recorded with hIndex -1.
                it.forEachIndexed { vIndex, itemData ->

                    if (itemData is HorizontalPillRvData) {
                        itemData.horizontalListItems.forEachIndexed { hIndex, hPillItemData ->
                            if (hPillItemData is AnimatableItem) {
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

            // Removal goes from the back so earlier indices stay valid. With rows 2 and 5 flagged,
            // 5 is removed first, because removing 2 first would shift the old row 5 to 4.
            dynamicSnippetAnimations.sortWith(
                compareByDescending<DynamicSnippetAnimationConfig> { it.vIndex }.thenByDescending { it.hIndex }
            )

            // Subtracting the offset turns the stored adapter position back into an index in data.
            // The removed rows are then held only in dynamicSnippetAnimations.
            dynamicSnippetAnimations.forEach { animationConfig ->
                if(animationConfig.vIndex != -1 && animationConfig.hIndex != -1) {
                    (mData?.let { ListUtils2.getItemSafely(animationConfig.vIndex - offset, it) } as? HorizontalPillRvData)?.apply {
                        horizontalListItems?.removeAt(animationConfig.hIndex)
                    }
                } else if (animationConfig.vIndex != -1) {
                    mData?.removeAt(animationConfig.vIndex - offset)
                }
            }
        }

        // After the next layout the traces stop and RenderedCallback is posted, so it runs after
        // that frame.
        recyclerView?.run {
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
        // Both overlays get type 0 and the shimmer phrases are cleared now that real rows exist.
        // Marking load-more FINISHED lets the adapter ask for the next page again.
        homeNitroOverlay.setOverlayType(0)
        homeNitroOverlay.data.setShimmerPhrasesArray(null)
        errorOverlay?.run {
            setOverlayType(0)
        }
        adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

        val keys = hashMapOf("SEARCH_TYPE" to "HOME", "REQUEST_TYPE" to viewModel.requestType.toString())
        // The keys record the page and the current request type for any no-result card found in
        // data.
        HomeRvDataFinder.trackNoResultCard("HOME_PAGE_NO_RES_CARD", keys, data)
        val isTabSnippetActive = viewModel.hasTabSnippetActive()
        val baseTabSnippet = viewModel.getBaseTabSnippet()
        // Only a TabSnippetType7Data tab that is not caught by the first branch gets micro
        // spacing. Every other case uses base spacing.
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
            // A background refresh appends to the current rows instead of replacing them.
            RequestType.BACKGROUND_REFRESH -> {
                val filterInfo = viewModel.currentFilterInfo
                // When rows below the filter rail must be reloaded, the new data is trimmed up to
                // and including its first "MIXED_PILLS" row. For example, [A, pills, B, C] becomes
                // [B, C], and with no rail itemPos is -1 and nothing is trimmed.
                if (filterInfo?.reloadDataBelowFilterRail == true) {
                    val newData = data.toMutableList()

                    val itemPos =
                        data.indexOfFirst { it is ListTypeData && it.listType == "MIXED_PILLS" }
                    try {
                        newData.removeAll(newData.subList(0, itemPos + 1).toSet())

                        // If the trimmed list is empty, first() throws and the catch appends the
                        // untrimmed data instead.
                        val isFirstStaggered = newData.first() is StaggeredVerticalData
                        // When the current list already ends in a staggered block and the new data
                        // starts with one, the leading staggered rows are not appended. For
                        // example, [S1, S2, X, Y] appends only [X, Y].
                        if (adapter.items.last() is StaggeredVerticalData && isFirstStaggered) {
                            var appended = false
                            newData.forEachIndexed { index, staggeredData ->
                                if (staggeredData is StaggeredVerticalData) {
                                    // A staggered row with a null itemList returns from
                                    // onHomeDataLoaded itself, because forEachIndexed is inline,
                                    // so none of the later steps run for this load.
                                    if (staggeredData.itemList == null) {

                                        return

                                    }

                                } else if (!appended) {
                                    // This call runs only for the first non-staggered row,
                                    // appending from that row to the end once.
                                    appended = true
                                    HelperAdapter.appendItems(adapter, newData.subList(index, newData.size))
                                }
                            }
                        } else
                            HelperAdapter.appendItems(adapter, newData)
                    } catch (e: Exception) {
                        // Any failure while trimming is logged and the full incoming data is
                        // appended.
                        CrashLogger.logException(e)
                        HelperAdapter.appendItems(adapter, data)
                    }
                } else {
                    HelperAdapter.appendItems(adapter, data)
                }

                bounceBackManager.resetState()
            }
            // The tab's rows are swapped in place, entry animations restart, the bounce-back
            // snippet is re-added from the manager's saved data, and any pending scroll is
            // replayed.
            RequestType.TAB_REFRESH -> {
                replaceTabSection(data)
                animController.lastAnimatedPosition = -1
                bounceBackManager.resetState()
                addBounceBackSnippet(bounceBackManager.bounceBackData)
                restorePendingActionForUpdate(true)
            }
            // A normal refresh replaces every row and stops the pull-to-refresh spinner first.
            RequestType.NORMAL_REFRESH -> {
                stopRefreshing()
                adapter.setData(data)
                animController.lastAnimatedPosition = -1
                bounceBackManager.resetState()
                addBounceBackSnippet(bounceBackManager.bounceBackData)
                restorePendingActionForUpdate(true)
            }
            // The adapter is cut from its own "MIXED_PILLS" rail onward, rail included, and the
            // new data is appended. For example, [H, pills, a, b] with data [p, q] becomes [H, p,
            // q]. Without a rail, or on any failure, the whole list is replaced.
            RequestType.FILTER_REFRESH -> {
                val filterInfo = viewModel.currentFilterInfo
                if (filterInfo?.reloadDataBelowFilterRail == true) {
                    val newData = adapter.items
                        .mapIndexed { index, any -> index to any }
                        .find { it.second is ListTypeData && (it.second as ListTypeData).listType == "MIXED_PILLS" }?.first

                    if (newData != null) {

                        try {
                            val pillsData = adapter.items.subList(newData, adapter.itemCount)
                            adapter.items.removeAll(pillsData.toSet())
                            adapter.items.addAll(data)
                            adapter.notifyItemRangeChanged(newData, adapter.itemCount)
                        } catch (e: Exception) {
                            CrashLogger.logException(e)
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
                addBounceBackSnippet(bounceBackManager.bounceBackData)
                restorePendingActionForUpdate(true)
            }
            // Search and refocus loads always replace the whole list and let the parent know the
            // load finished.
            RequestType.SEARCH_REFRESH, RequestType.FRAGMENT_REFOCUS -> {
                val homeActions = getFromParent(HomeListActions::class.java)
                homeActions?.onHomeLoaded()

                // A result of at most two rows that contains an error card passes the card's title
                // text to the parent as the query.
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
                addBounceBackSnippet(bounceBackManager.bounceBackData)
                // With tag data in the scroll-to-top config, the tag is bound and given a click
                // handler. If the config or its tag data is missing, changeListener is registered
                // instead. The tag always starts hidden.
                viewModel.scrollToTopConfigData.value?.run {
                    tagData?.let {
                        HomeRvDataFinder.bindTagData(it, tagView)
                        tagView?.run {
                            setOnClickListener(ClickDispatcher(2, it, this@HomeListFragment))
                        }
                    } ?: recyclerView?.addOnScrollListener(changeListener)
                } ?: run {
                    recyclerView?.addOnScrollListener(changeListener)
                }
                tagView?.setVisibility( View.GONE)
                restorePendingActionForUpdate(true)
            }
            else -> {}
        }
        // Finds rails whose first child is a type-17 snippet, and takes the first child of the
        // first such rail.
        val horizontalRvData = adapter.items.filter {
            it is HorizontalRvData && ListUtils2.getItemSafely(0, it.horizontalListItems) is V2ImageTextSnippetDataType17
        }
        val progressiveImageViewData = horizontalRvData.firstOrNull()?.let {
            (it as? HorizontalRvData)?.horizontalListItems?.getOrNull(0)?.let { snippetData ->
                snippetData as? V2ImageTextSnippetDataType17

            }
        }

        val imageStatus = progressiveImageViewData?.progressiveImageData?.loadingState
        // The preference defaults to true and is cleared here, so this delayed task is posted for
        // a new story session only while the first story's image is unclicked or has no state.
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

        // The stored timestamp defaults to 0, so the check passes when none exists. Otherwise it
        // passes once at least 864000000 ms have gone by since the stored time.
        val currentTime = System.currentTimeMillis()
        val lastTrackTime = BasePreferencesManager.getLong(
            "drafts_count_track_timestamp",
            0L
        )
        if (currentTime - lastTrackTime >= 864000000L) {
            CoroutineScopes.backgroundScope.launch {
                val track: () -> Unit = {}
                track.trackDraftsCount()
            }
        }

        // Queued animations are kept for a task posted 500 ms later. Otherwise they are cleared,
        // so the next load starts from an empty queue.
        if (isSnapEnabled && viewModel.requestType != RequestType.LOAD_MORE && dynamicSnippetAnimations.isNotEmpty())
        {
            handler?.postDelayed(androidx.camera.video.s(this@HomeListFragment, 8), 500L)
        }else
        {
            dynamicSnippetAnimations.clear()
        }


    }

    /**
     * Picks the first row that can stick: a pill rail whose shouldStickOn is null or "always", or
     * a tab snippet set to stick on scroll. It measures that row's sticky view on screen and
     * treats it as pinned only when its adjusted top equals the parent's value and the list has
     * scrolled.
     */
    fun isStickyHeaderPinned(): Boolean {
        val searchResultCount = getFromParent(HomeListActions::class.java)?.getSearchResultCount()
        val pillPosition = adapter.items.let {
            it.filter { rvData ->
                when (rvData) {
                    is HorizontalPillRvData -> viewModel.currentFilterInfo?.shouldStickOn == null ||
                            viewModel.currentFilterInfo?.shouldStickOn == "always"
                    is BaseTabSnippet -> rvData.tabConfig?.shouldStickToTopOnScroll == true
                    else -> false
                }
            }
        }.firstOrNull()

        val stickyPosition = when (pillPosition) {
            is HorizontalPillRvData -> pillView
            is TabSnippetType7Data -> tabSnippetType7
            is TabSnippetType5Data -> tabSnippetType5
            is TabSnippetType3Data -> tabSnippetType3
            is TabSnippetType8Data -> tabSnippetType8
            else -> null
        }
        // A sticky view that is missing or not laid out (height 0) cannot be pinned.
        if ((stickyPosition?.height ?: 0) <= 0) return false
        val location = IntArray(2)
        stickyPosition?.getLocationOnScreen(location)

        val yPosition = location.getOrNull(1)
        // For example, a view at y=300 with a 16 px top margin and 44 px of header padding gives
        // 240. It counts as pinned only if the parent reports 240 and the scroll offset is not 0.
        val stickyPositionHeight =  yPosition?.minus((stickyPosition?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) //deducting margin above stickyHeader
            ?.minus(expandCollapseLayout?.paddingTop ?: 0) //deducting padding above stickyHeader

        // When either value is missing, the search bar shadow is hidden along with the false
        // result.
        if (searchResultCount == null || stickyPositionHeight == null) {
            progressView?.visibility = View.GONE
            return false
        }

        return if(searchResultCount == stickyPositionHeight){
            recyclerView?.computeVerticalScrollOffset() != 0
        } else {
            false
        }
    }

    /**
     * Opens the auto-suggestion screen, which reuses the clicked action as its navigation icon.
     * When tracking data is present, a "tap" event is sent and the source is left null. Otherwise
     * the source is "search_bar".
     */
    override fun onSearchBarClicked(
        actionItemData: ActionItemData?,
        trackingData: List<TrackingData>?,
        query: String?,
        flag: Boolean?
    ) {
        val clickActionData = actionItemData?.actionData as? OpenSearchClickActionData
        val placeholderText = clickActionData?.placeHolder?.text
        val navigationIcons = arrayListOf(NavigationIconData().apply {
            clickAction = ActionItemData(null, actionItemData?.actionData)
        })
        val stateProviderData = AutoSuggestionStateProviderData(navigationIcons)
        val source = if (!trackingData.isNullOrEmpty()) {
            UiKitUtils.trackEvent(BaseTrackingData.fromTrackingDataList(trackingData), "tap", null, null, null)
            null
        } else {
            "search_bar"
        }
        val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
            viewModel.searchID,
            viewModel.extraQueryParamsMap?.get("page_type"),
            false,
            source
        )
        // Nothing opens while the activity is finishing or destroyed.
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

    /**
     * The popup is shown only when the fragment is attached, its activity is alive and data is
     * non-null.
     */
    override fun showAlertPopup(data: CustomAlertPopupData?) {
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

    /** The id of the sub-tab that this list is (its page type). */
    val tabId: String? get() = arguments?.getString("KEY_SUB_TAB_PAGE_TYPE")

    /**
     * Marks the page as loaded, which stops setUpOSTour from adding its listener later, and passes
     * the selection up.
     */
    override fun onTabSelected(position: Int?, tabId: String?) {
        hasLoaded = true
        getFromParent(SearchTabListener::class.java)?.onTabSelected(position, tabId)
    }

    /**
     * hasLoaded takes the flag's value. Re-dispatching RESUMED makes visible media and animations
     * check their state again after the filter change.
     */
    override fun setFilterApplied(applied: Boolean) {
        hasLoaded = applied
        notifyVisibilityChanged(Lifecycle.State.RESUMED)
        getFromParent(HomeListActions::class.java)?.setFilterApplied(applied)
    }

    override fun getSearchTrackingData(): SearchTrackingHelperData? {
        return getFromParent(HomeListActions::class.java)?.getSearchTrackingData()
    }

    /**
     * Lets subclasses see the header first, resets the sticky view, re-tracks visible rows, and
     * then passes the header and its pill callback to the parent.
     */
    override fun onSearchHeader(data: SearchHeaderData?, onPillClick: (() -> Unit)) {
        onHeaderData(data)
        stickyHeader?.resetStickyView()
        notifyCompletelyVisibleItemEvent()
        getFromParent(SearchTabListener::class.java)?.onSearchHeader(data, onPillClick)
    }
    override fun onTabsTypeDecided(tabsType: Int?) {
        getFromParent(SearchTabListener::class.java)?.onTabsTypeDecided(tabsType)
    }

    open fun onHeaderData(data: SearchHeaderData?){}

    /**
     * These three forward to a parent HomeFragment and do nothing when there is none.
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

    override fun isSearchEnabled(): Boolean {
        return true
    }

    /**
     * Returns true when the pill row comes after the matching tab row. For example, pill at 3 and
     * tab at 1 gives true. With no pill row, -1 makes the result false, and with no tab but a pill
     * at 0 it is true.
     */
    override fun isPillAboveTab(baseTabSnippet: BaseTabSnippet?): Boolean {
        val pillIndex = adapter.items.indexOfFirst { it is HorizontalPillRvData }  // Find the index of PillRV
        val tabIndex = adapter.items.indexOfFirst { it is BaseTabSnippet && it.tabId == baseTabSnippet?.tabId }  // Find the index of TabSnippetRV
        return pillIndex > tabIndex  // Check if Pill comes after TabSnippet
    }

    /**
     * Each rail led by a type-17 snippet gets an ItemUpdate payload for child 0 with that same
     * data, so only its first card redraws.
     */
    fun refreshHorizontalImageItems(){
        adapter.items?.forEachIndexed { i, rvData ->
            if(rvData is HorizontalRvData && rvData.horizontalListItems?.let { ListUtils.getItemSafely(0, it) } is V2ImageTextSnippetDataType17){
                adapter.notifyItemChanged(i, HorizontalListVR.HorizontalVRPayload.ItemUpdate(0, rvData.horizontalListItems?.let { ListUtils.getItemSafely(0, it) } as? V2ImageTextSnippetDataType17))
            }
        }
    }

    override fun onShowErrorPage(text: TextData?) {
        viewModel.showErrorPage(text)
    }

    override fun onSearchError(text: TextData?) {
        // Any search error is reported to the view model as a PROGRESS event with no data.
        viewModel.dataReceived(null, DataReceivedEventType.PROGRESS)
    }


    /**
     * The bounce-back overrides in this class all delegate to bounceBackManager, which holds the
     * snippet's state and position.
     */
    override fun addBounceBackSnippet(addBounceBackSnippetData: AddBounceBackSnippetActionData?) {
        bounceBackManager.handleAddBounceBackSnippet(addBounceBackSnippetData)
    }

    override fun getBounceBackOffset(): Int {
        return bounceBackManager.getBounceBackOffset()
    }

    override fun openDelightFlow(delightFlowActionData: OpenDelightFlowActionData) {
        getFromParent(HomeListCallbacks::class.java)?.openDelightFlow(delightFlowActionData)
    }

    //<editor-fold desc="Visibility Calculator">
    fun notifyCompletelyVisibleItemEvent() {
        if (loadJob?.isActive == true) {
            loadJob?.cancel(null)
        }
        takeIf { it.isAdded }?.let { safeFrag ->
            safeFrag.activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    loadJob = safeFrag.lifecycleScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
                        recyclerView?.let { recyclerView ->
                            animController.trackCompletelyVisibleItems(recyclerView, adapter,
                                expandCollapseLayout, { }, { })
                        }
                    }
                }
            }
        }
    }

    /**
     * A null adapter is passed when it is not initialised yet, and nothing happens when there is
     * no list.
     */
    fun notifyVisibilityChanged(visibilityState: Lifecycle.State?) {
        recyclerView?.let {
            animController.dispatchVisibilityState(it, if (::adapter.isInitialized) adapter else null, visibilityState, expandCollapseLayout)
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
        animController.handleContainerPlayback(type, adapter, recyclerView, group, excludeArea, minVisibilityRange)
    }

//</editor-fold>

    var stickyHeadContainer: StickyHeadContainer? = null

    /** The sticky header shows only on a page that has a tab rail. */
    fun shouldShowHeader(): Boolean = viewModel.isTabUiActive

    /**
     * Skipped when detached. Every sticky view is handed over together with the first visible
     * position, so the handler can decide which copy to show.
     */
    fun updateStickyHeaders(currentPosition: Int, forceUpdate: Boolean) {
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
            filterInfo = viewModel.currentFilterInfo
        )
    }

    /**
     * When the view model says the rows below this tab need no reload, a ReloadBelowTabsRunnable
     * is posted to the list and nothing else happens. Otherwise the tag is hidden and the stuck
     * tab row redraws its tabs before the refresh steps run.
     */
    final override fun onTabSnippetChanged(
        data: BaseTabSnippet,
        selectedTabId: String?,
        isTopTab: Boolean,
        shouldRescheduleRequest: Boolean,
        isRailReselect: Boolean?,
        isChangeOnScroll: Boolean?
    ) {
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
        viewModel.findLastInteractedTabPosotion(adapter.items).takeIf {
            // The tab row is redrawn only when it sticks to the top and its index is a valid
            // adapter position.
            viewModel.shouldCurrentTabStickOnTop() && it in 0 until adapter.itemCount
        }?.let {
            adapter.notifyItemChanged(it, BaseTabSnippetView.UpdateTabPayload)
        }
        HomeListFragmentRetainTabWithFilterAndRefresh11(this).invoke()
        HomeListFragmentRetainTabWithFilterAndRefresh12(this, false).invoke()
    }

    /**
     * The first interactive snippet gets the action as a payload. Nothing happens when there is no
     * such row or the action is null.
     */
    final override fun onInteractiveSnippetAction(
        actionData: ActionItemData?
    ) {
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

    /**
     * Does nothing until the tab snippet has a height. For a 120 px tab, a top tab makes the
     * spinner travel from 120 to 240, and any other tab from 0 to 240.
     */
    final override fun updateRefreshOffset(isTopTab: Boolean) {
        val tabSnippetHeight = if (tabSnippetView?.height ?: 0 > 0) {
            tabSnippetView?.height ?: 0
        } else {
            0
        }
        if (tabSnippetHeight > 0) {
            if (isTopTab) {
                swipeRefreshLayout?.setProgressViewOffset(
                    false,
                    tabSnippetHeight,
                    tabSnippetHeight * 2
                )
            } else {
                swipeRefreshLayout?.setProgressViewOffset(
                    false,
                    0,
                    tabSnippetHeight * 2
                )
            }
        }
    }

    /** After the list was updated ([isUpdate]), scrolls once to the position a scroll was pending for. */
    private fun restorePendingActionForUpdate(isUpdate: Boolean) {
        if (!isUpdate || pendingScrollPosition == -1) return
        recyclerView?.scrollToPosition(pendingScrollPosition)
        pendingScrollPosition = -1
    }

    /** Ends the pull-to-refresh spinner. */
    fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    /** Shows the tab snippet the view model has, if any, over the list. */
    private fun initializeViews() {
        bindTabSnippet(this, viewModel.getBaseTabSnippet())
    }

    /** What the list's view model asks of this page for its snippets. */
    private fun getSnippetInteractionProvider(): HomeInteraction = object : HomeInteraction {
        override fun updateSnippet(data: V2ImageTextSnippetDataType9) = updateImageTextSnippet(data)

        override val currentState: Parcelable? get() = getCurrentState()

        override fun setupSwipeRefreshUiOffset(isBelowTab: Boolean) = setupProgressViewOffsetForSwipeUi(isBelowTab)

        // The parent hears which tab of the rail was picked.
        override fun onTabSelected(
            snippet: BaseTabSnippet?, title: String?, isFirstTimeSwitchingParentTab: Boolean, isFirstTab: Boolean,
            dontPropagateFilters: Boolean, disableSearchTextOnTabSwitch: Boolean?,
        ) = this@HomeListFragment.onTabSelected(snippet?.items?.indexOfFirst { it.id == viewModel.lastInteractedTabId }, viewModel.lastInteractedTabId)
    }

    fun fetchInitialData(type: RequestType) {
        // A retry click on an overlay can arrive after the fragment is detached, so the request is
        // skipped then.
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
        return scrollDirectionListener.isScrollingUp
    }

    fun refreshIfGoldChanged() {
        // Consumes a gold-mode change left by onSharedPreferenceChanged. The page reloads from
        // scratch only if it is visible, resumed and the stored status differs from the view
        // model's last one, and the flag is cleared only in that case.
        if (userVisibleHint && isResumed && isLoading) {
            val isGoldUser = BasePreferencesManager.getBoolean("gold_mode_status", false)
            if (isGoldUser != viewModel.lastGoldToggleState) {
                fetchNormalRequest(this)
                isLoading = false
            }
        }
    }

    final override fun hasStickyHeader(): Boolean {
        return true
    }

    /**
     * Copies the first interactive snippet's animateButton into its default button when both
     * exist. The data object changes and no payload is sent.
     */
    final override fun animateInteractiveButton() {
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
            // First choice: the incoming data's first tab is matched by tabId in the adapter, if
            // that tab reloads rows below its rail. For example, adapter [A, T, x, y] and data
            // [T', p, q] become [A, T, p, q], and the adapter keeps its own tab row.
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
                adapter.notifyItemRangeChanged(absoluteIndex + 1, adapter.itemCount)
                return
            }
            // Second choice: the last interacted tab, if it reloads rows below its rail. The
            // incoming data replaces everything after it, minus a leading separator. For example,
            // [A, T, x] with [sep, p] becomes [A, T, p].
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
                    adapter.notifyItemRangeChanged(lastInteractedIndex + 1, adapter.itemCount)
                    return
                }
            }
            // When neither tab qualifies, and on any failure, the whole list is replaced.
            adapter.setData(data)
        } catch (e: Exception) {
            adapter.setData(data)
        }
    }

    final override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    fun resetHeaderSnippet() {
        // Passes a null header and an empty callback to the parent, which clears the header.
        getFromParent(HomeListCallbacks::class.java)?.onSearchHeader(
            null
        ) {}
    }

    final override fun scrollToBounceBack(actionData: ScrollToBounceBackSnippetActionData) {
        bounceBackManager.onBounceBackSnippetScroll(actionData)
    }

    /**
     * Every rail led by a type-17 snippet gets the same targetItems instance as its children and
     * is fully rebound.
     */
    fun updateHorizontalLists(targetItems: LinkedList<out UniversalRvData>?) {
        adapter.items.forEachIndexed { index, pair ->
            if (pair is HorizontalRvData) {
                val d = pair.horizontalListItems?.let {
                    ListUtils2.getItemSafely(0, it)
                }
                when (d) {
                    is V2ImageTextSnippetDataType17 -> {
                        pair.horizontalListItems = targetItems
                        adapter.notifyItemChanged(index)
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
        // The dark shimmer follows the force_night_mode argument. The overlay click re-fetches
        // with the given type, which onViewInflated sets to NORMAL for the main overlay and
        // TAB_REFRESH for the error overlay.
        val overlayData = NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            setShimmerDark(arguments?.getBoolean("force_night_mode", false) ?: false)
            shimmerLayoutID = R.layout.shimmer_home_order
        }
        overlay.setItem(overlayData)
        overlay.setOverlayClickInterface { fetchInitialData(type) }
    }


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
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    final override fun updateBookmarkState(
        resId: String,
        bookmark: Any?,
        sourceId: String,
        isSelected: Boolean,
    ) {

        // Every row is visited, and several branches can apply to one row: rail children, toggle
        // buttons, gallery items, view pager pages and the tabs' cached rows. The row itself is
        // always passed to updateBookmarkedItem last.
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
                    // A toggle matches when its id equals resId. The holder's buttons are then set
                    // to the new state before the carousel helper runs for that child.
                    if (rightToggle?.id == resId || (hrvData as? ToggleButtonHolder)?.getToggleButton(resId)?.id == resId
                    ) {
                        (data as? RightToggleButtonHolder)?.rightToggleButton?.isSelected = isSelected
                        (data as? ToggleButtonHolder)?.getToggleButton(resId)?.isSelected = isSelected
                    }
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
                val rightToggle = data.rightToggleButton
                if (rightToggle?.id == resId) {
                    data.rightToggleButton?.isSelected = isSelected
                }
            }

            (data as? ZCarouselGalleryRvData)?.data?.forEachIndexed { i2, item ->
                item.snippetData?.let {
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

    open fun isListEnabled(): Boolean? = true

    /**
     * onViewInflated removes every decoration before calling this, so repeated inflations do not
     * stack decorations. They are added in this order: item spacing, spacing with radius and
     * colour, then per-row decoration data.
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

                    override fun shouldSkipSpacing(position: Int): Boolean? = null

                    override fun getTopRadius(position: Int): Float? = null

                    override fun getDefaultConfig(): SnippetSpacingDecoration.DefaultConfig? = null

                    override fun getTopOffset(position: Int): Float? = null

                    override fun getDecorationData(position: Int): SnippetDecorationData? = null

                    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                        val item = ListUtils2.getItemAt(position, adapter.items)
                        return (item as? CornerRadiusDataProvider)?.cornerRadiusData
                    }

                    override fun getBottomRadius(position: Int): Float? =
                        ListUtils2.getItemAt(position, adapter.items).let { item ->
                            (item as? BottomRadiusProvider)?.bottomRadius
                        }

                    override fun getBottomSpacing(position: Int): Int? = null
                    override fun getSnippetType(position: Int): String? = null
                    override fun getSpacingConfigurationHolder(position: Int): SpacingConfigurationHolder? = null

                    override fun getBgColor(position: Int): Int? {
                        val item = ListUtils2.getItemAt(position, adapter.items)
                        return when (item) {
                            is BgColorProvider -> item.bgColor?.let {
                                // The colour is resolved through the fragment's context, so it is
                                // null while detached.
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
                    // Only rows that are themselves SnippetDecorationData get decorated.
                    override fun getDecorationData(position: Int): SnippetDecorationData? =
                        ListUtils2.getItemAt(position, adapter.items) as? SnippetDecorationData
                }
            )
        )
    }
    var tabSnippetType8Helper: ZTabSnippetType8? = null
    var requestListener: HomeRequestListener? = null
    var zTag: ZTag? = null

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

    interface RefreshRequestListener {
        fun onRefreshRequested()
    }

    /**
     * The layout manager's saved state, which holds the scroll position. The interaction provider
     * exposes it to the view model as currentState.
     */
    final override fun getCurrentState(): Parcelable? = recyclerView?.layoutManager?.onSaveInstanceState()

    final override fun getLayoutResourceId(): Int = R.layout.fragment_home_list

    final override fun getLayoutBinding(inflatedView: View): ViewBinding =
        FragmentHomeListBinding.bind(inflatedView)

    final override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        // When the force_night_mode argument is true, views are inflated with the ForeverDark
        // theme whatever the system setting.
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
        getAdapter().items.forEachIndexed { index, data ->
            if (data is HorizontalOverlayRvData) {
                data.horizontalListItems?.forEachIndexed { childIndex, item ->
                    val matches = if (payload is V2Type69UpdatePayload) {
                        item is V2ImageTextSnippetDataType69 && item.id == payload.id
                    } else {
                        payload is V2Type69ResetPayload && item is V2ImageTextSnippetDataType69 && item.id == payload.id
                    }
                    if (matches) {
                        getAdapter().notifyItemChanged(index, HorizontalOverlayVR.Payload.UpdateItem(childIndex, payload))
                    }
                }
            }
        }
    }

    final override fun goToTopLevel(): Boolean {
        // Returns false when there is no header layout. The first tap also resets the header, and
        // the second tap switches to the first tab when tabs are shown and another tab is
        // selected. GoToTopHelper decides which applies.
        return expandCollapseLayout?.let { layout ->
            val firstTapExtraAction = { layout.resetState() }
            val secondTapExtraAction = {
                var handled = false
                if (getHomeListViewModel().isTabUiActive) {
                    // Switch back to the first tab when another tab is selected
                    if (tabSnippetView?.currentlySelectedTabPosition != 0) {
                        tabSnippetView?.selectTab(0)
                        handled = true
                    }
                }
                handled
            }
            GoToTopHelper.handleGoToTop(recyclerView, getAdapter(), firstTapExtraAction, secondTapExtraAction)
        } ?: false
    }

    override fun onFilterApplied() {
        // The filter rail is found by list type "MIXED_PILLS". Without it the list is cleared and
        // only the filtered fetch follows.
        val filterRailIndex = getAdapter().items.indexOfFirst {
            it is ListTypeData && it.listType == "MIXED_PILLS"
        }
        if (filterRailIndex != -1) {
            val reloadDataBelowFilterRail = getHomeListViewModel().currentFilterInfo?.reloadDataBelowFilterRail ?: false
            if (reloadDataBelowFilterRail) {
                // In reload-below mode only the rows after the rail go. Otherwise rows on both
                // sides of the rail are removed too.
                getAdapter().removeItemsAfter(filterRailIndex)
            } else {
                // A rail that is not the first row needs a scroll to the top. Stickiness stays off
                // until that scroll completes, and the one-time listener then removes itself.
                if (filterRailIndex > 0) {
                    // Keep the sticky header off until scrolling back to the top completes
                    stickyHeadHelper?.setStickyEnabled(false)
                    adapterHelper?.listener = object : ScrollHelper.Listener {
                        override fun onScrollCompleted() {
                            stickyHeadHelper?.setStickyEnabled(true)
                            adapterHelper?.listener = null
                        }
                    }
                }
                getAdapter().removeItemsAfter(filterRailIndex)
                getAdapter().removeItems(0, filterRailIndex)
                getAdapter().removeItems(1, getAdapter().itemCount - 1)
            }
            // Paging state resets and the list scrolls to the top before the view model fetches
            // the filtered rows.
            loadPageDefaults(this)
            adapterHelper?.scrollToTop()
        } else {
            getAdapter().clearItems()
        }
        getHomeListViewModel().getDataWithAppliedFilters()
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
        // Only rails led by a type-17 snippet are searched. The return stops at the first child
        // with the id, so at most one card changes, and it redraws through an UpdateItem payload.
        getAdapter().items?.forEachIndexed { index, data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.let { CollectionUtils.getItemAt(0, it) } is V2ImageTextSnippetDataType17) {
                    data.horizontalListItems?.forEachIndexed { childIndex, item ->
                        if ((item as? V2ImageTextSnippetDataType17)?.id == id) {
                            val imageData = (item as? V2ImageTextSnippetDataType17)?.progressiveImageData
                            imageData?.loadingState = status
                            getAdapter().notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.UpdateItem(childIndex, item))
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
        // Lifts the overlay by the sticky header's height and sets its height to 85% of the
        // screen. For example, a 2000 px screen gives 1700 px.
        errorOverlay?.translationY = -(stickyHeader?.height ?: 0).toFloat()
        val layoutParams = errorOverlay?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = (AtomicViewUtils.getScreenHeight() * 0.85).toInt()
        }
        errorOverlay?.requestLayout()
    }

    final override fun clearBounceBackSnippet() {
        bounceBackManager.clearBounceBackSnippet()
    }

    fun clearPendingState() {
        // requestListener hears about a finished request once per pending request, even when this
        // is called repeatedly.
        if (isRequestPending) {
            requestListener?.onRequestFinished()
            isRequestPending = false
        }
        swipeRefreshLayout?.isRefreshing = false
        getFromParent(HomeListActions::class.java)?.clearPendingState()
    }

    fun getType17Snippets(): List<V2ImageTextSnippetDataType17>? {
        // Returns the children of the first rail led by a type-17 snippet, or null when no rail
        // qualifies.
        getAdapter().items?.forEachIndexed { _, data ->
            if (data is HorizontalRvData) {
                if (data.horizontalListItems?.let { CollectionUtils.getItemAt(0, it) } is V2ImageTextSnippetDataType17) {
                    return data.horizontalListItems as? List<V2ImageTextSnippetDataType17>
                }
            }
        }
        return null
    }

    final override fun getViewTranslation(child: View): Float = animController.getViewTranslation(child)

    /**
     * Whatever KEY_FETCHER_TYPE holds, a HomeSearchDataFetcher is created. Each extra query param
     * is copied into its params with the key turned into a string.
     */
    open fun createFetcher(): HomeFetcher = when (val fetcherType = arguments?.getSerializable(KEY_FETCHER_TYPE)) {
        else -> when (fetcherType as? HomeFetcherType) {
            is HomeFetcherType.HOME_API -> HomeSearchDataFetcher()
            else -> HomeSearchDataFetcher()
        }
    }.also { fetcher ->
        // The page's extra query params (e.g. a live home's filters) go with each of its requests.
        (arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<*, *>)?.forEach { (key, value) -> fetcher.params[key.toString()] = value }
    }

    final override fun hasBounceBackSnippet(rvname: String?): Boolean {
        return bounceBackManager.hasBounceBackSnippet(rvname)
    }

    final override fun getBounceBackSnippetPosition(): Int {
        return bounceBackManager.getBounceBackSnippetPosition()
    }

    /**
     * This is the base top padding of the list. bindTabSnippet adds the tab height to it.
     */
    open fun getItemSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    final override fun openOrderScheduleSelector(data: ApiCallActionData?) {
        // The selector is shown only when the fragment is attached and its activity is alive. Its
        // button clicks go through this fragment's action handler.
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
                        ListUtils.handleAction(actionData, FragmentActionHandler(this@HomeListFragment))
                    }
                })
                selectorFragment.show(supportFragmentManager, "OrderSchedulingSelectorFragment")
            }
        }
    }
    /**
     * Set in onViewInflated before createViewModel reads it.
     */
    lateinit var repository: HomeRepository2

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window and every use
     * goes through ?.
     */
    internal var callbacks: HomeActivityCallbacks? = null

    /**
     * Gives base spacing for pill rows, dimen_10 for type-8 tabs and 0 for any other row.
     */
    override fun getItemSpacing(position: Int) = when (getAdapter().getItem(position) as UniversalRvData?) {
        is HorizontalPillRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        is TabSnippetType8Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
        else -> 0
    }

    /**
     * The view model is scoped to this fragment, so the factory is used only the first time. The
     * query, post-body, page-type and result-type setters run on every call.
     */
    open fun createViewModel(): HomeListViewModel {
        val queryMap = arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>
        val repo = repository
        val interactionProvider = getSnippetInteractionProvider()
        // A missing page name is checked as "".
        val isOfferPage = callbacks?.isOfferPage(pageName ?: "") == true

        val homeListViewModelFactory = HomeListViewModel.Factory(
            repo,
            dataCurator,
            this, interactionProvider, isOfferPage
        )

        val model = ViewModelProvider(this, homeListViewModelFactory).get(
            HomeListViewModel::class.java
        )
        val extrasBody = arguments?.getString("KEY_EXTRA_POST_BODY_PARAMS")
        model.setExtraQueryParams(queryMap)
        model.setPostBodyParams(extrasBody)
        model.subTabPageType = pageName
        model.searchResultType = searchResultType
        return model
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other activity throws, so every later use of callbacks can assume that
        // host type.
        if (context is HomeActivityCallbacks) {
            callbacks = context
        } else
            throw RuntimeException("Activity must implement " + HomeActivityCallbacks::class.java.name)
    }

    interface HomeListListener {
        fun onHomeListUpdated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pageName becomes "" when the argument is missing. It is used for offer-page checks,
        // grocery tracking and renderer caching.
        pageName = arguments?.getString("KEY_SUB_TAB_PAGE_TYPE") ?: ""
        bounceBackManager.lifecycle = lifecycle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's own scope and stops listening to preference changes.
        coroutineContext.cancel()
        BasePreferencesManager.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These eleven unsubscribes match the eleven subscribes in onViewInflated, so a recreated
        // view does not get each event twice.
        with(EventBus) {
            unsubscribe(CartPageCallbackEvent, cartPageCallback)
            unsubscribe(CollectionsEvent, collectionsListener)
            unsubscribe(ActionSheetEvent, actionSheetListener)
            unsubscribe(CartPageUpdateEvent, cartPageUpdateListener)
            unsubscribe(CartPageActionEvent, cartPageActionListener)
            unsubscribe(BrandReferralActionEvent, brandReferralActionListener)
            unsubscribe(RefreshSubTabsEventKey, collectionsScrollListener)
            unsubscribe(BrandReferralEvent, brandReferralListener)
            unsubscribe(CameraPreviewEvent, cameraPreviewListener)
            unsubscribe(BrandReferralRefreshEvent, brandReferralRefreshListener)
            unsubscribe(CartPageScrollEvent, cartPageScrollListener)
        }

        shakeDetector?.let { viewLifecycleOwner?.lifecycle?.removeObserver(it) }
        // Drops the delayed tasks that onHomeDataLoaded and the preference listener posted, so
        // none of them run against a destroyed view.
        handler?.removeCallbacksAndMessages(null)
        lifecycle.removeObserver(ZInfoRailType1LifecycleObserver)
        // release the snippet helpers; a failure is only reported
        try {
            ResCardV2Type3ViewHelper.release()
            ResCardV2Type3MediaHelper.release()
            VideoShowcaseViewHelper.release()
            ImageTextV2Type16ViewHelper.release()
            CarouselViewHelper.release()
            VideoViewHelper.release()
            ImageTextType13ViewHelper.release()
            ImageTextV2Type33ViewHelper.release()
            ImageTextV2Type19ViewHelper.release()
        } catch (e: Exception) {
            androidx.compose.foundation.text.selection.c_2.g?.logException(e)
        }
    }


    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
        // Drops visible media to STARTED so they stop as the page pauses.
        TooltipManager.hideTooltip(autoScrollHelper)
        notifyVisibilityChanged(Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        // Clears any load-more flag left from before the pause, replays a deferred gold-mode check
        // and restores RESUMED visibility.
        isLoadingMore = false
        refreshIfGoldChanged()
        notifyVisibilityChanged(Lifecycle.State.RESUMED)
        bounceBackManager.onResume()

        // store the permission state and update permission snippets when it changed
        val prevPermissionState =
            BasePreferencesManager.getBoolean(
                "current_app_notification_permission",
                false
            )
        // This is true when the permission changed. For example, with false stored and
        // notifications now enabled, false != true gives true, so the new state is stored.
        val currentPermissionState = prevPermissionState != !areNotificationsDisabled()
        if (currentPermissionState) {
            BasePreferencesManager.putBoolean(
                "current_app_notification_permission",
                !areNotificationsDisabled()
            )
        }
        // Permission rows redraw only when the permission changed and hasPendingScroll was set.
        // Each row receives the newly stored state.
        if (currentPermissionState && hasPendingScroll) {
            getAdapter().items.forEachIndexed { index, iRvDataType ->
                if (iRvDataType is PermissionInterface) {
                    val currentState =
                        BasePreferencesManager.getBoolean(
                            "current_app_notification_permission",
                            false
                        )
                    getAdapter().notifyItemChanged(index, PermissionPayload(currentState))
                }
            }
            hasPendingScroll = false
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the gold_mode_status key goes on, and only offer pages react.
        key.let {
            when (it) {
                "gold_mode_status" -> it
                else -> null
            }
        }?.let {
            // only offer pages react to the gold mode change
            val isOfferPage = callbacks?.isOfferPage(pageName ?: "") == true
            if (isOfferPage) {
                val newGoldStatus = BasePreferencesManager.getBoolean(
                    "gold_mode_status",
                    false
                )
                // If the change can't be applied now, isLoading is set and refreshIfGoldChanged
                // applies it later.
                if (userVisibleHint && isResumed && newGoldStatus != getHomeListViewModel().lastGoldToggleState) {
                    fetchNormalRequest(this)
                } else {
                    isLoading = true
                }
                handler?.postDelayed(androidx.camera.camera2.internal.t(this, 7), 200)
            }
        }
    }

  /**
   * The order here is required: the handler comes first, the repository before createViewModel,
   * the view model before the adapter whose renderers read it, and the adapter before the layout
   * setup and observers.
   */
  override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
    recyclerView = view.findViewById<Container>(R.id.homeRecyclerView)
    tabSnippetView = view.findViewById<BaseTabSnippetView>(R.id.homeTabSnippet)
    pillView = view.findViewById<HorizontalPillView>(R.id.horizontalPillView)
    stickyHeader = view.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
    expandCollapseLayout = view.findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)
    tabSnippetType3 = view.findViewById<TabSnippetType3>(R.id.stickyTabType3View)
    tabSnippetType5 = view.findViewById<ZTabSnippetType5>(R.id.stickyTabType5View)
    tabSnippetType7 = view.findViewById<ZTabSnippetType7>(R.id.stickyTabType7View)
    tabSnippetType8 = view.findViewById<ZTabSnippetType8>(R.id.stickyTabType8View)
    secondTabSnippetType5 = view.findViewById<ZTabSnippetType5>(R.id.stickyTabType5AbovePillsView)
    emptyStateView = view.findViewById<View>(R.id.extraStickyViewDivider)
    headerImageSnippet = view.findViewById<ZV2ImageTextSnippetType59>(R.id.stickyType59View)
    tagView = view.findViewById<ZTag>(R.id.scroll_to_top_button)
    swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    progressView = view.findViewById<View>(R.id.search_bar_shadow)
    BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)

    // Before this point handler is null, so no delayed work can be queued.
    handler = Handler(Looper.getMainLooper())
    bounceBackManager.recyclerContainer = recyclerView
    val dataFetcher = createFetcher()
    // The stories DAO is null when there is no context, and the repository is built with it either
    // way.
    val dao: ZStoriesDAO? = context?.let { ZStoriesDb.getInstance(it).zStoriesDao() }
    repository = HomeRepository(dataFetcher, dao)
      viewModel = createViewModel()
      homeNitroOverlay = view.requireViewById<NitroOverlay<NitroOverlayData>>(R.id.homeNitroOverlay)
      errorOverlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.child_overlay)
      adapter = createAdapter()
      EventBus.subscribe(RefreshSubTabsEventKey, collectionsScrollListener)
      callbacks?.getHomeEventsLD()?.observe(this) { }
      getHomeListViewModel().loadingStateLD.observe(viewLifecycleOwner) { }

      // A failed load turns the shimmer overlay into its failure view, with its retry.
      getHomeListViewModel().errorPageLD.observe(viewLifecycleOwner) { homeNitroOverlay.setOverlayType(1) }

      getHomeListViewModel().finishLoadMoreCallLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().triggerBookmarkSuccessActionLiveData.observe(viewLifecycleOwner) { }

      getHomeListViewModel().storySnippets.observe(viewLifecycleOwner) { }

      getHomeListViewModel().muteVideosLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().topHeaderSnippets.observe(viewLifecycleOwner, HomeListFragmentObserveEvents7(this).let { piece -> Observer { piece(it) } })

      getHomeListViewModel().searchbarTopData.observe(viewLifecycleOwner, HomeListFragmentObserveEvents8(this).let { piece -> Observer { piece(it) } })

      getHomeListViewModel().locationHeaderItems.observe(viewLifecycleOwner, HomeListFragmentObserveEvents9(this).let { piece -> Observer { piece(it) } })

      getHomeListViewModel().universalListUpdateEvent.observe(this) { }

      getHomeListViewModel().deepLinkEvent.observe(viewLifecycleOwner, EventObserver { })

      getHomeListViewModel().snippetListLiveData.observe(viewLifecycleOwner) { }

      getHomeListViewModel().itemToAddWithDelayLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().horizontalListLoadMoreHelper.listUpdatedLD.observe(viewLifecycleOwner) { }

      // The stories of a tapped story open over the page; the parent hears every state (ObserverRouter case 10).
      getHomeListViewModel().zStoryDetailsNetworkResponseData.observe(viewLifecycleOwner, ObserverRouter(this, 10))

      getHomeListViewModel().updateFilterPillsTextEvent.observe(viewLifecycleOwner, FilterPillsObserverDispatcher(this, 9))

      getHomeListViewModel().preFetchedResponseLiveData.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 10))

      // The page's tab rail shows above the list, bound to the view model (ActionSheetObserver case 9).
      getHomeListViewModel().tabDataLD.observe(viewLifecycleOwner, ActionSheetObserver(this, 9))

      getHomeListViewModel().searchBarDataResource.observe(viewLifecycleOwner) { }

      getHomeListViewModel().searchBarRightContainerResource.observe(viewLifecycleOwner) { }

      getHomeListViewModel().currentAppliedFiltersCountLD.observe(viewLifecycleOwner) { }

      // A null value is ignored. Otherwise the host activity opens the flow, but only when it
      // implements HomeListCallbacks.
      getHomeListViewModel().delightFlowLD.observe(viewLifecycleOwner) {
          it?.let { actionData ->
              (activity as? HomeListCallbacks)?.openDelightFlow(actionData)
          }
      }

      getHomeListViewModel().shakeConfigLD.observe(viewLifecycleOwner) { }
      launch(CoroutineExceptionHandler { _, _ -> }) { }

      val locationKit = LocationKit.getInstance()
      val locationManager: BaseLocationManager = locationKit.locationManager
      // Bound to the view lifecycle, so location updates stop arriving while the view is
      // destroyed.
      // A location change while the page is not loading is tracked as its cached page no longer holding.
      locationManager.locationLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 8))

      // Defaults to false when the application does not provide a feature config.
      isSnapEnabled =
          (activity?.applicationContext as? FeatureProvider)?.getFeatureConfig()?.isSnapEnabled ?: false

      recyclerView?.let {
        // Video rows play through this container's cache manager and player selector.
        it.setCacheManager(ToroCacheManager.DEFAULT)

        it.setPlayerSelector(VideoUtils.playerSelector)
        it.playerSelectionEnabled = true
      }
      // Clear decorations left over from an earlier inflation before adding new ones
      while ((recyclerView?.getItemDecorationCount() ?: 0) > 0) {
        recyclerView?.removeItemDecorationAt(0)
      }

      recyclerView?.let {
        // recycleChildrenOnDetach returns rows to the shared pool when the list is detached from
        // its window.
        val layoutManager: LinearLayoutManager = HomeListFragmentSetRecyclerView2(requireContext(), HomeListLayoutCallback(this))
        layoutManager.recycleChildrenOnDetach = true
        it.setLayoutManager(layoutManager)
      }

      // Fixed size skips whole-list relayout when items change. Seven off-screen rows are kept
      // bound before going to the pool.
      recyclerView?.setHasFixedSize(true)
      getAdapter().setRecyclerViewPool(RecyclerView.RecycledViewPool())
      recyclerView?.setItemViewCacheSize(7)

      recyclerView?.setAdapter(getAdapter())
      setupRecyclerDecorations()
      recyclerView?.addOnScrollListener(scrollDirectionListener)
      recyclerView?.addOnScrollListener(RvScrollListenerUtils.createScrollListener(HomeListScrollCallback()))
      stickyHeader?.setDataCallback(StickyHeaderDataCallback(this))
      pillView?.setListener(getHomeListViewModel())
      headerImageSnippet?.setInteraction(getHomeListViewModel())
      tabSnippetType3?.setListener(getHomeListViewModel())
      tabSnippetType5?.setInteraction(getHomeListViewModel())
      tabSnippetType7?.setInteraction(getHomeListViewModel())
      tabSnippetType8?.setInteraction(getHomeListViewModel())
      secondTabSnippetType5?.setInteraction(getHomeListViewModel())

      stickyHeadHelper = stickyHeader?.let {
        // Only rows of these classes, or with list type "MIXED_PILLS", can stick under the header.
        StickyHeaderItemDecoration(
            it,
            "MIXED_PILLS",
            false,
            listOf(
                HorizontalPillRvData::class.java,
                V2ImageTextSnippetDataType59::class.java,
                InfoRailType5Data::class.java,
                TabSnippetType5Data::class.java,
                TabSnippetType3Data::class.java,
                TabSnippetType8Data::class.java,
                TabSnippetType7Data::class.java
            ),
            this
        ).also { decoration ->
          recyclerView?.addItemDecoration(decoration)
        }
      }

      // onFilterApplied uses this helper to scroll to the top and to learn when that scroll
      // completes.
      adapterHelper = recyclerView?.let { RecyclerViewHelper(it) }
      recyclerView?.let { rv ->
        if (expandCollapseLayout != null) {
          rv.addOnScrollListener(StickyExpandCollapseScrollListener(this))
        }
      }

      // Removing before adding means each listener instance is registered at most once, even if
      // the view is inflated again.
      recyclerView?.removeOnScrollListener(railVisibilityListener)
      recyclerView?.addOnScrollListener(railVisibilityListener)
      recyclerView?.removeOnScrollListener(changeListener)
      recyclerView?.addOnScrollListener(changeListener)
      showShimmerOverlay(homeNitroOverlay, RequestType.NORMAL)
      errorOverlay?.also { showShimmerOverlay(
          it,
          RequestType.TAB_REFRESH
      ) }
      swipeRefreshLayout?.setOnRefreshListener {
        (activity as? RefreshCallback)?.onRefreshRequested()
      }
      // The tab snippet is bound before setupFragment starts the INITIAL fetch.
      initializeViews()
      setupFragment(this)
      // Pre-caching needs API 26 or later and the remote flag. The map gives how many views of
      // each snippet type to create ahead of time.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
          if (recyclerView != null)
          {
              if (FirebaseRemoteConfig.getInstance().getBoolean("is_view_caching_enabled_for_home_list_fragment"))
              {
                  ViewCachingUtils.preCacheViews(hashMapOf(
                      Pair("v2_image_text_snippet_type_16", 3),
                      Pair("video_text_snippet_type_1", 3),
                      Pair("v2_image_text_snippet_type_19", 9),
                      Pair("v2_image_text_snippet_type_33", 5),
                      Pair("v2_res_snippet_type_11_video", 3),
                      Pair("v2_res_snippet_type_11_carousel", 5),
                      Pair("v2_res_snippet_type_3_video", 3),
                      Pair("v2_res_snippet_type_3_carousel", 5)),
                  recyclerView!!, this)
              }
          }
      }

      EventBus.subscribe(CartPageCallbackEvent, cartPageCallback)
      EventBus.subscribe(CollectionsEvent, collectionsListener)
      EventBus.subscribe(ActionSheetEvent, actionSheetListener)
      EventBus.subscribe(CartPageUpdateEvent, cartPageUpdateListener)
      EventBus.subscribe(BrandReferralActionEvent, brandReferralActionListener)
      EventBus.subscribe(CartPageActionEvent, cartPageActionListener)
      EventBus.subscribe(BrandReferralEvent, brandReferralListener)
      EventBus.subscribe(CameraPreviewEvent, cameraPreviewListener)
      EventBus.subscribe(BrandReferralRefreshEvent, brandReferralRefreshListener)
      EventBus.subscribe(CartPageScrollEvent, cartPageScrollListener)
      // Removed again in onDestroyView.
      lifecycle.addObserver(ZInfoRailType1LifecycleObserver)
  }

    // tours
    var tooltipState: TooltipHolder? = null

    override fun scrollToItem(data: UniversalRvData?) {
        // The row is found by equality, with indexOf.
        val index = adapter.items.indexOf(data)
        recyclerView?.smoothScrollToPosition(index)
    }
    

    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        // After the snippet update the visible rows are tracked again, so impressions reflect the
        // new content.
        HomeRvDataFinder.handleUpdateSnippet(this, recyclerView, adapter, updateSnippetActionData)
        notifyCompletelyVisibleItemEvent()
    }
    open fun getBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.sushi_white)
    }

    override fun onSearchBarFilterClicked(data: SearchBarData?) {
        val filterActionData = data?.trailingIconData?.clickAction?.actionData as? FilterActionData
        // When the trailing icon's action is not a FilterActionData, the view model gets nulls.
        viewModel.onFilterPillClicked(filterActionData?.filterButtonState?.modalKey, filterActionData?.filterButtonState)
    }
    open fun getBackgroundColorAlt(): Int {
        return ResourceUtils.getColor(R.color.sushi_white)
    }

    override fun setTopPadding(paddingTop: Int) {
        // Only the top padding changes. The other sides keep their values, or become 0 when there
        // is no layout.
        expandCollapseLayout?.setPadding(
            expandCollapseLayout?.paddingLeft ?: 0,
            paddingTop,
            expandCollapseLayout?.paddingRight ?: 0,
            expandCollapseLayout?.paddingBottom ?: 0
        )
    }
    override fun showGenericError() {

        // The toast shows only while the fragment is attached and its activity is alive.
        if (isAdded) {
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
        val data = NoContentViewData()
        // With a network and no message the type is 1. With a network and a message the type is -1
        // with the MESSAGE style. Without a network the type is 0. errorMessage is always set, to
        // "" when null.
        if (NetworkUtils.isNetworkAvailable()) {
            if (TextUtils.isEmpty(errorMessage)) {
                data.type = 1
            } else {
                data.type = -1
                data.style =
                    NoContentViewStyles.MESSAGE
                data.message = errorMessage ?: ""
            }
        } else {
            data.type = 0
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
                    AtomicViewUtils.runOnLayout(rv) {
                        if (isAdded) {
                            this.takeIf { isAdded }?.activity?.takeIf {
                                !it.isFinishing && !it.isDestroyed
                            }?.let {
                                val position =
                                    HomeRvDataFinder.findPosition(
                                        actionData.id,
                                        adapter.items
                                    )
                                // Null, Int.MIN_VALUE and -1 all mean no position. actionConsumed
                                // is set before looking for the row's view holder, so it is set
                                // even when none is found.
                                if (position != null && position != Int.MIN_VALUE && position != -1) {
                                    actionData.actionConsumed = true
                                    recyclerView?.findViewHolderForAdapterPosition(position)?.let { vh ->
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
        // The tour listener is added only while hasLoaded is false. The anchor view and tour data
        // are replaced on every call.
        if (!hasLoaded) {
            recyclerView?.let { rv ->
                rv.addOnScrollListener(railScrollListener)
            }
            hasLoaded = true
        }
        osTourViewRef = view
        this.guidedTourData = guidedTourData
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isScrolling = isVisibleToUser
        // When shown, visibility is restored after layout, any pending gold change is applied and
        // the grocery page event is sent once. When hidden, scrolling stops, media drop to STARTED
        // and tooltips close.
        if (isVisibleToUser) {
            recyclerView?.let {
                AtomicViewUtils.runOnLayout(it) {
                    notifyVisibilityChanged(Lifecycle.State.RESUMED)
                }
            }
            refreshIfGoldChanged()
            if (pageName == "PAGE_GROCERY" && !groceryTracked) {
                groceryTracked = true
                val builder = AnalyticsEvent.Builder()
                builder.group = "GroceryPageOpen"
                builder.isImportant = true
                EventTracker.trackEvent(builder.build())
            }
            isLoadingMore = false
        } else {
            scrollJob?.cancel(null)
            TooltipManager.dismissTooltip(tooltipState)
            notifyVisibilityChanged(Lifecycle.State.STARTED)
            recyclerView?.stopScroll()
            // The range is inclusive, so the last index is childCount. getChildAt returns null for
            // it, and neither type check matches.
            for (i in 0..(recyclerView?.childCount ?: 0)) {
                val view = recyclerView?.getChildAt(i)
                if (view is InfoRailSnippetView) {
                    view.onPause()
                    view.container?.stopScroll()
                }
                if (view is Container) {
                    view.stopScroll()
                }
            }
            SnippetStateManager.reset()
        }
    }

    override fun updateImageTextSnippet(data: V2ImageTextSnippetDataType9) {
        // Looks in the first rail led by a type-9 snippet, matches the child by snippetUniqueId
        // and sends only that child a ChildItemUpdate.
        val horizontalVRIndex =
            adapter.items?.indexOfFirst { item -> item is HorizontalRvData && (item as HorizontalRvData).horizontalListItems?.let { items -> ListUtils2.getItemAt(0, items) } is V2ImageTextSnippetDataType9 } ?: -1
        if (horizontalVRIndex != -1) {
            val horizontalVRItem = adapter.getItem(horizontalVRIndex) as UniversalRvData
            val index = (horizontalVRItem as? HorizontalRvData)?.horizontalListItems?.indexOfFirst {
                val item = (it as? V2ImageTextSnippetDataType9)
                item?.snippetUniqueId == data.snippetUniqueId
            } ?: -1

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
            // "dish" and "restaurant" pick their shimmer directly. For any other tab type, a list
            // that ends in a staggered block gets the dish shimmer and any other list the
            // restaurant shimmer.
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
        bounceBackManager.resetState()
    }

    /** Pages the list (asks the view model for the next page). */
    private val loadMoreListener by lazy { HomeLoadMoreProvider() }

    /**
     * View caching is on only for PAGE_ORDER pages with the remote flag set. The view model must
     * already exist, since several renderers take it.
     */
    fun buildViewRenderers(): List<UniversalViewRenderer<out UniversalRvData>> {
       return HomeListRendererFactory.createRenderers(
            viewModel,
            arrayListOf(
                HorizontalPillVR(viewModel),
                EmptySnippetVR(),
                TabSnippetType6VR<UniversalRvData>(viewModel),
                TabSnippetViewRenderer(viewModel),
                StoryLineVR(this)
            ),
            loadMoreListener = loadMoreListener,
            horizontalListNotifier = HorizontalListLoadMoreRenderer(),
            pageConfig = FirebaseRemoteConfig.getInstance().getValue(pageId).asString(),
            isViewCachingEnabled = pageName ==
                PageTypeEnum.PAGE_ORDER.pageType
                &&
                FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_view_caching_enabled_for_home_list_fragment"),
            interaction = this
        )
    }

    /** Sends [payload] (an item's new quantity or cap) to the rows of the item it names; they redraw only that part. */
    fun notifyItemChangedById(payload: Any) {
        // Other payload types return at once. Every row whose id matches is notified, not just the
        // first.
        val id = when (payload) {
            is ItemQuantityUpdate -> payload.id
            is MaxQuantityUpdate -> payload.id
            else -> null
        } ?: return
        adapter.items.forEachIndexed { index, row ->
            if ((row as? IdentifiableData)?.id == id) adapter.notifyItemChanged(index, payload)
        }
    }

    override fun removeSnippetItems(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        // Each id is looked up again after earlier removals, so indices stay correct. Ids not in
        // the list are skipped.
        removeSnippetItemActionData.snippetIds?.forEach { id ->
            val index = adapter.items.indexOfFirst { (it as? IdentifiableData)?.id == id }

            if (index < 0 || index >= adapter.itemCount) {
                return@forEach
            }

            adapter.removeItem(index)
        }
    }

    override fun bounceBackOffset(): Int {
        return bounceBackManager.getBounceBackOffset()
    }

    open fun createAdapter(): UniversalAdapter {
        // The footer shows once the view model reports no more pages. Without server footer data,
        // a footer with only the logo is used.
        val universalAdapter = UniversalAdapter(buildViewRenderers())
        universalAdapter.setLoadMoreProvider(HomeLoadMoreProvider())
        universalAdapter.setFooterProvider(object : FooterProviderType2 {
            override fun shouldShowFooter(): Boolean {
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

    fun applyLifecycleStateToVideos(lifecycleState: Lifecycle.State) {
        recyclerView?.let {
            // The whole list's visibility is dispatched again for each nested RecyclerView found.
            AtomicViewUtils.forEachNestedRecyclerView(it) { _ ->
                notifyVisibilityChanged(lifecycleState)
            }
        }
    }

    /**
     * This is the loading-side partner of onHomeDataLoaded: it prepares the list for the request
     * the view model is about to make.
     */
    fun handleRequestType() {
        val type = viewModel.requestType
        when (type) {
            // A fresh load empties the pill rail and the list, collapses the header and covers the
            // page with the shimmer overlay.
            RequestType.INITIAL, RequestType.NORMAL -> {
                stopRefreshing()
                pillView?.adapter?.clearData()
                getAdapter().clearData()
                expandCollapseLayout?.collapse()
                homeNitroOverlay.data.let {
                    it.setShimmerPhrasesArray(pendingSnippetIds)
                    it.setBackgroundColor(getBackgroundColorAlt())
                }
                homeNitroOverlay.setOverlayType(3)
                homeNitroOverlay.setSizeType(5)
            }
            RequestType.PULL_TO_REFRESH -> {
                homeNitroOverlay.setOverlayType(0)
            }
            RequestType.LOAD_MORE -> {
                stopRefreshing()
                // Nothing is posted while the list is busy with layout.
                if (recyclerView?.isComputingLayout == true) return
                // Setting the load-more state is posted so the adapter is not changed inside the
                // current scroll or layout callback.
                recyclerView?.post {
                    getAdapter().setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                }
            }
            RequestType.FILTERS -> {
                stopRefreshing()
                expandCollapseLayout?.collapse()
                // In reload-below mode the rows after the filter rail become shimmers. For
                // example, with the rail at 3, shimmers start at 4. With no rail, -1 makes them
                // start at 0.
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

                    // A pinned rail is scrolled to first, so the shimmers appear right under it.
                    if (isStickyHeaderPinned()) {
                        recyclerView?.scrollToPosition(tabSnippetPos)
                    }

                    HomeRvDataFinder.replaceItemsFrom(getAdapter(), tabSnippetPos + 1, shimmerData)
                } else {
                    // Without reload-below, only a shimmer footer shows while the filtered page
                    // loads.
                    getAdapter().setLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(getBackgroundColorAlt())
                    )
                }
            }
            RequestType.TAB_REFRESH -> {
                stopRefreshing()
                expandCollapseLayout?.collapse()
                val tabSnippetPos = viewModel.findLastInteractedTabPosotion(getAdapter().items)
                val shouldReload = viewModel.shouldReloadDataBelowCurrentTab()

                // For each of the two rows after the tab, a type-5 or type-8 tab gets a tab
                // shimmer and a pill row gets a pill shimmer. For example, with the tab at 2, a
                // pill at 3 and a card at 4, the list from 3 becomes [pill shimmer] plus
                // shimmerData.
                if (shouldReload) {
                    if (isStickyHeaderPinned()) {
                        recyclerView?.scrollToPosition(tabSnippetPos)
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
                    shimmers.addAll(shimmerData)

                    HomeRvDataFinder.replaceItemsFrom(getAdapter(), tabSnippetPos + 1, shimmers)
                } else {
                    // Tabs that don't reload below their rail show only the load-more state.
                    getAdapter().setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                }
            }
            else -> Unit
        }
    }

    /** Keeps the sticky headers in step with the list's first shown row as it scrolls. */
    inner class HomeListScrollCallback : RvScrollListenerUtils.ScrollCallback {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy == 0 comes from layout passes and is ignored, as are pages without a header.
            if (dy == 0 || !shouldShowHeader()) return
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            if (first != RecyclerView.NO_POSITION) updateStickyHeaders(first, false)
        }
    }

    inner class HorizontalListLoadMoreRenderer :
        LoadMoreLoaderProvider<HorizontalListRvData> {

        override fun onLoadMore(data: UniversalRvData?) {
            // Rails that are not HorizontalListRvData are ignored. The view model's helper loads
            // the next page of the rail.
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
            // The loader is as wide as one item when the rail shows its noOfItemsPerScreen, with
            // 2.0 used when the rail gives none.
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

        override fun shouldShowLoader(data: HorizontalListRvData?): Boolean {
            // A rail shows the loader only when it has a loadMoreConfig.
            return data?.loadMoreConfig != null
        }
    }

    inner class HomeLoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder {
            return HomeLoadMoreViewHolder(context, this)
        }

        /**
         * The retry payloads pick what to repeat: FILTER_ERROR refetches the filtered rows,
         * TAB_REFRESH_ERROR refreshes the tab page, and anything else asks for the next page.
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
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val HomeListItemObserverTypeId0: Int = 0

        @JvmStatic
        fun bindTabSnippet(fragment: HomeListFragment, data: BaseTabSnippet?) {
            // Show and bind the snippet
            if (data != null) {
                with(fragment) {
                    tabSnippetView?.visibility = View.VISIBLE
                    tabSnippetView?.listener = viewModel
                    tabSnippetView?.setData(data)
                    setupProgressViewOffsetForSwipeUi(false)
                    val pillViewPaddingHeight = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    pillView?.apply {
                        setPadding(
                            paddingStart,
                            pillViewPaddingHeight,
                            paddingEnd,
                            paddingBottom,
                        )
                    }
                }
            } else {
                with(fragment) {
                    val pillViewPaddingHeight = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    pillView?.apply {
                        setPadding(
                            paddingStart,
                            pillViewPaddingHeight,
                            paddingEnd,
                            paddingBottom,
                        )
                    }
                    tabSnippetView?.visibility = View.GONE
                }
            }
            // Set the padding
            with(fragment) {
                // When tabs are active, the list's top padding is the item spacing plus the tab's
                // height. For example, 2 px spacing and a 48 px tab make 50 px. Type-5 tabs use
                // their own height and any other tab uses the type-3 height.
                var tabPadding = getItemSpacing()

                if (viewModel.isTabUiActive) {
                    tabPadding += when (data) {
                        is TabSnippetType5Data -> ResourceUtils.getDimensionPixelSize(R.dimen.tab_snippet_type_5_height)
                        else -> ResourceUtils.getDimensionPixelSize(R.dimen.tab_snippet_type_3_height)
                    }
                }
                recyclerView?.apply {
                    setPadding(paddingLeft, tabPadding, paddingRight, paddingBottom)
                }
            }
        }

        /** Starts [fragment]'s page: its first load. */
        @JvmStatic
        fun setupFragment(fragment: HomeListFragment) {
            fragment.fetchInitialData(RequestType.INITIAL)
        }

        /** Shows [list], rows loaded ahead for [fragment]'s page, once its list is laid out. */
        @JvmStatic
        fun setupPreFetchedResult(fragment: HomeListFragment, list: List<*>?) {
            fragment.showPreFetchedResult(list?.filterIsInstance<UniversalRvData>())
        }

        /** Loads [fragment]'s page again from its start. */
        @JvmStatic
        fun fetchNormalRequest(fragment: HomeListFragment) {
            fragment.fetchInitialData(RequestType.NORMAL)
        }

        /** A refresh of sub-tabs named [fragment]'s: the tab loads again from its start. */
        @JvmStatic
        fun refreshSubTabs(fragment: HomeListFragment) = fetchNormalRequest(fragment)

        /** Asks for [fragment]'s next page. */
        @JvmStatic
        fun getPaginatedListData(fragment: HomeListFragment) {
            fragment.viewModel.getLoadMoreData()
        }

        /**
         * Puts [fragment]'s paging back to its start before a new request (no load-more pending);
         * with [invalidateAdapter] the list redraws every row.
         */
        @JvmStatic
        fun loadPageDefaults(fragment: HomeListFragment, invalidateAdapter: Boolean = false) {
            fragment.isLoadingMore = false
            if (invalidateAdapter) fragment.adapter.notifyDataSetChanged()
        }

        private const val KEY_FETCHER_TYPE = "KEY_FETCHER_TYPE"
        /**
         * The same key as the literal "force_night_mode" that showShimmerOverlay and newInstance
         * use.
         */
        private const val KEY_HOME_FORCE_NIGHT_MODE = "force_night_mode"

        fun newInstance(
            it: HashMap<in String, Any>?,
            homeFetcherType: HomeFetcherType.HOME_API = HomeFetcherType.HOME_API,
            subTabPageType: String = "",
            locationSearchSource: LocationSearchSource,
            postBodyParams: String? = null
        ): HomeListFragment {
            // force_night_mode is always written as false here. subTabPageType becomes pageName
            // and tabId, and the query params reach both the fetcher and the view model.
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
                    putString("KEY_EXTRA_POST_BODY_PARAMS", postBodyParams)
                }
            }
        }
    }
}
