package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.room.s
import com.application.zomato.app.CommonLib
import com.application.zomato.tabbed.fragment.DeferredActionRunnable
import com.google.android.material.appbar.AppBarLayout
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2 as BannerHeaderObserver
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher4
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher as ResultsObserver
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.application.zomato.newRestaurant.view.ClickDispatcher as BillboardButtonClickListener
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseinterface.BaseFragmentInteraction
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentLifecycleHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleController
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.SpacingConfigProvider
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.BottomSheetActionHandler
import com.zomato.ui.lib.data.action.ClickActionHandler
import com.zomato.ui.lib.data.action.RefreshActionHandler
import com.zomato.ui.lib.data.action.ScrollActionHandler
import com.zomato.ui.lib.data.action.ToggleActionHandler
import com.zomato.ui.lib.data.interfaces.PageInteractionProvider
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
import com.zomato.ui.lib.data.interfaces.ViewInteractionProvider
import com.zomato.ui.lib.data.tab.TabConfigData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.PauseHelper
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.lang.reflect.Type
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import android.animation.Animator
import android.animation.ArgbEvaluator
import android.os.Looper
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetCallbacks
import com.application.zomato.feedingindia.cartPage.view.CartPageCallbacks
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationCallbacks
import com.google.android.gms.internal.measurement.x3
import com.library.zomato.ordering.home.HomeRvDataFinder
import com.library.zomato.ordering.home.ScrollToItemRunnable
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterUpdater
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.android.sticky.StickyHeaderController
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOffsetDecoration
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import com.library.zomato.ordering.home.RendererUtils
import com.library.zomato.ordering.uikit.TrackingUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ScrollListenerHelper
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.utils.BottomSheetUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import kotlinx.coroutines.Job
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.zomato.commons.logging.ErrorLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getBottomOnScreen
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerTabSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.library.zomato.ordering.databinding.FragmentSearchVFourteenBinding
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ScrollHelper
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.ActionItemHandlerUtils
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.aerobar.AeroBarConfigHelper
import com.zomato.android.zcommons.aerobar.ScrollAwareAeroBarViewHolder
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.utils.ColorDataUtils
import com.zomato.ui.atomiclib.utils.RecyclerViewRefresher
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.lib.data.SnippetConfigHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import java.util.Locale
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.utils.CartEvent
import com.zomato.android.locationkit.utils.LocationListenerRegistry
import com.zomato.android.zcommons.aerobar.PageIdProvider
import com.zomato.android.zcommons.baseinterface.CommunicatorRegistry
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.BottomSheetEvent
import com.zomato.android.zcommons.utils.BrandEvent
import com.zomato.android.zcommons.utils.ReferralEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.snippets.SnippetStateManager
import com.zomato.ui.lib.data.interfaces.VideoPlaybackHandler
import kotlinx.coroutines.cancel
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.CartUpdateEvent
import com.zomato.android.zcommons.utils.BrandUpdateEvent
import com.zomato.android.zcommons.utils.ReferralUpdateEvent
import com.zomato.sushilib.utils.theme.ThemeHelper
import com.zomato.ui.atomiclib.utils.rv.helper.GenericSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.tab.AppBarScrollHandler
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigHandler
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import kotlin.Lazy
import android.content.Context
import android.text.TextUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewImages
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData

/**
 * The page fragment plays many roles at once, such as location communicator, click handler,
 * preference listener, coroutine scope, sticky header listener and voice listener. Most
 * bounce-back and animation callbacks are forwarded to bounceBackManager and animController, and
 * the rest act on universalAdapter and the views that initViews looks up.
 */
open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.SearchViewModelInteraction,
    BaseFragmentInteraction,
    LocationFetcherCommunicator,
    ClickActionHandler, SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentLifecycleHelper,
    CoroutineScope, StickyHeaderHelper.StickyHeaderListener, VoiceListeningBottomsheet.VoiceListeningListener,
    ToggleActionHandler, AutoScrollListener, PageInteractionProvider,
    ViewInteractionProvider, RefreshActionHandler, BottomSheetActionHandler, ScrollActionHandler,
    ActionItemListener {

    /**
     * The page background frame, whose colour pageBgColorLD sets from the view model's colour
     * data.
     */
    var mainFrame: FrameLayout? = null
    /**
     * setupAutoPlay, setupRecycler, getChildTranslationY and the scan of completely visible items
     * all delegate here; its lastAnimatedPosition is set back to -1 after a tab refresh so rows
     * animate in again.
     */
    val animController: BaseAnimControllerImpl = BaseAnimControllerImpl()
    /**
     * The target of every bounce-back override; onCreate gives it the lifecycle, initViews gives
     * it the list container, and it is reset on resume and on each refresh, filter, load-more and
     * tab-refresh success.
     */
    protected val bounceBackManager: BounceBackManagerImpl = BounceBackManagerImpl()

    /**
     * The scope used by the plain launch calls in onViewInflated; SupervisorJob keeps one failing
     * child from cancelling its siblings, and onDestroy cancels the whole context.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    var appBarLayout: AppBarLayout? = null

    private var coordinatorLayout: CoordinatorLayout? = null
    var toolbar: Toolbar? = null
    protected var contentView: View? = null

    var backIcon: AppCompatImageView? = null
    var clearButton: View? = null
    private var voiceContainer: LinearLayout? = null
    private var goldToggle: GoldToggleController? = null
    var searchBar: VSearchBar? = null
    /**
     * The last search bar data passed to setSearchBarData; voice input and the first-action tap
     * read its action item and tracking list.
     */
    @JvmField var searchBarData: SearchBarData? = null
    protected var dividerView: View? = null

    private var stickyHeader: StickyHeadContainer? = null
    internal var headerLayout: LinearLayout? = null
    private var placeholderView: View? = null
    private var headerContainer: LinearLayout? = null
    private var headerImage: ZRoundedImageView? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var headerFrame: FrameLayout? = null

    private var appBarData: TabConfigData? = null
    var statusTag: ZTag? = null
    private var tabContainer: LinearLayout? = null
    private var pillView: HorizontalPillView? = null
    private var tabSnippet: TabSnippetType3? = null
    private var tabSnippetType4: ZTabSnippetType4? = null
    private var tabSnippetType5: ZTabSnippetType5? = null
    private var tabSnippetType6: ZTabSnippetType6? = null
    private var offerTabSnippet: ZTabSnippetType5? = null
    internal var bottomBarContainer: LinearLayout? = null
    private var storyPiggybackList: List<ZStoryPiggybackData>? = null
    var autoSuggestionPageSource: AutoSuggestionPageSource? = null
    var placeHolderText: String? = null
    private var imageTextSnippet2: ZV2ImageTextSnippetType59? = null
    internal var bannerSnippetData: V2ImageTextSnippetDataType17? = null
    var backgroundImage: ZRoundedImageView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    internal var storySnippets: List<StorySnippet>? = null

    var imageTextSnippet: ZV2ImageTextSnippetType53? = null
    private var expandCollapseLayout: ZExpandCollapseLayout? = null
    private var lottieView: ZLottieAnimationView? = null
    private var headerLottieView: ZLottieAnimationView? = null
    internal var contentFrame: FrameLayout? = null
    private var aeroBarFrame: FrameLayout? = null
    internal var emptyStateView: View? = null
    var headerSnippet: GenericHeaderSnippet? = null
    private var placeholderSpace: Space? = null
    /**
     * The list inside the sticky generic header view; onViewInflated gives it the
     * stickyGenericHeaderAdapter and a span-configured grid layout.
     */
    internal var resultsRecyclerView: ZTouchInterceptRecyclerView? = null
    private var headerRecyclerView: ZTouchInterceptRecyclerView? = null
    protected var secondarySearchBar: VSearchBar? = null

    var avatarImage: ZRoundedImageView? = null
    private var micView: View? = null

    internal var filterContainer: LinearLayout? = null
    var searchJob: Job? = null
    /**
     * Added to the main list in setupRecyclerView; isScrollingUp reports its last direction.
     */
    val scrollDirectionListener: ScrollDirectionListener = ScrollDirectionListener()

    var snippetResponse: SnippetResponseData? = null

    /**
     * The main results list (R.id.search_recyclerview) that universalAdapter fills; almost every
     * list operation here goes through it.
     */
    var toroContainer: Container? = null
    var expandedHeight: Int = 0
    /**
     * Works as a once-only flag for trackVideoCompletion: after the first completion event it
     * stays true.
     */
    var collapsed: Boolean = false

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Read from the fragment arguments in onCreate; the search type, the height and the inset and
     * location flags on it steer the setup.
     */
    var initModel: SearchV14Activity.InitModel? = null

    /**
     * The running scan for completely visible items; a newer scan cancels it.
     */
    private var visibleItemsScanJob: Job? = null

    private var bottomLayout: LinearLayout? = null

    private var noResultsText: ZTextView? = null
    private var emptyStateSubtitle: ZTextView? = null

    /**
     * These lateinit status bar values must be assigned before they are read: setupStatusBar reads
     * scrolledStatusBar for an AWARDS search whose scrollProgress exceeds 0.5, and reading an
     * unassigned lateinit throws.
     */
    private lateinit var scrolledStatusBar: CurrentStatusBar
    private lateinit var defaultStatusBar: CurrentStatusBar
    private lateinit var expandedStatusBar: CurrentStatusBar
    var pauseHelper: PauseHelper? = null

    /**
     * Decides whether a tab rail is on its default tab and redraws the sticky header from the
     * adapter's rows.
     */
    private val stickyHeaderLogicHandler: SearchStickyHeaderLogicHandler = SearchStickyHeaderLogicHandler()

    private var bannerFrame: FrameLayout? = null
    private var searchBarFrame: FrameLayout? = null
    private var headerStub: ViewStub? = null
    private var footerStub: ViewStub? = null
    private var actionItemData: ActionItemData? = null
    private var initialSearchBarY: Float? = null
    private var initialSearchBarHeight: Float? = null
    private var isSearchBarAnimating: Boolean = false
    private var isHeaderHidden: Boolean = false
    private var searchBarAnimator: ViewPropertyAnimator? = null
    private var gameButton: GameButtonType1? = null
    private var videoView: MediaSnippetType1VideoView? = null
    private var stickyHeaderDecoration: StickyHeaderDecoration? = null
    private var spacingConfigProvider: SpacingConfigProvider? = null

    private var headerHeight: Int = 0
    private var stickyHeaderHeight: Int = 0
    private var isVoiceSearchEnabled: Boolean = false
    private var isFirstLoad: Boolean = false

    private var toolbarHeight: Int = 0
    private var appBarOffset: Int = 0
    private var lastVerticalOffset: Int = 0
    private var pillViewHeight: Int = 0
    private var tabHeight: Int = 0
    var statusBarHeight: Int = 0
    private var searchBarHeight: Int = 0
    private var scrollY: Int = 0
    /**
     * Created in onViewInflated; onDestroy checks isInitialized before clearing it, because a
     * fragment whose view was never inflated has no handler.
     */
    private lateinit var handler: Handler
    private var isPageLoaded: Boolean = false
    private var stickyHeaderPosition: Int = 0
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The factory receives initModel, a new result curator, the fragment held only through a
     * WeakReference, and the API client from getViewModelImpl. ViewModelProvider(this) keeps one
     * instance per fragment store, so the factory only builds it on the first access, and
     * initModel must already be set at that point.
     */
    val searchViewModel by lazy {

        val initModel = initModel
        val curator = SearchResultCurator()
        val weakReference = WeakReference(this)
        SearchViewModel.Factory(
            initModel,
            curator,
            weakReference,
            getViewModelImpl()
        ).let {
            // The factory is used only when the store has no SearchViewModel yet; later reads
            // return the stored instance.
            ViewModelProvider(this, it)[SearchViewModel::class.java]
        }
    }
    /**
     * Each of these adapters lazily gets its own renderer set from createRenderers, which reads
     * viewLifecycleOwner, so the first access must come while the fragment has a view.
     */
    val searchAdapter by lazy {
        UniversalAdapter(createRenderers())
    }
    val billboardHeaderAdapter by lazy {
        UniversalAdapter(createRenderers())
    }
    val stickyGenericHeaderAdapter by lazy {
        UniversalAdapter(createRenderers())
    }
    val minItemCount = ResourceUtils.getColor(R.color.sushi_white)
    var firstActionColor = ResourceUtils.getColor(R.color.sushi_white)
    var columnCount = ResourceUtils.getColor(R.color.sushi_white)
    var selectedTabIndex : Int = ResourceUtils.getColor(R.color.sushi_black)
    /**
     * defaultTextColor and backgroundColor are overwritten in onViewInflated with the colour
     * resolved from blackColor, and backgroundColor is overwritten again by
     * updateLocationSnippetIcon.
     */
    var defaultTextColor = ResourceUtils.getColor(R.color.sushi_grey_100)
    var backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100)
    val minHeight = ResourceUtils.getColor(R.color.color_transparent)
    val maxWidth = ResourceUtils.getColor(R.color.color_transparent)
    var backgroundColorI = ResourceUtils.getColor(R.color.sushi_white)
    @ColorInt
    var backgroundColorJ = ResourceUtils.getColor(R.color.sushi_white)
    var primaryStatusBar = CurrentStatusBar.DARK
    var currentStatusBar = CurrentStatusBar.LIGHT
    var requestCode = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    /**
     * Gate for requestLocation: the base class request runs only while this is true.
     */
    var initialized = true

    /**
     * Passed to updateStickyHeader after a tab refresh succeeds; it starts at -1.
     */
    var lastPosition = -1
    /**
     * Posted on handler 600 ms after a NORMAL success replaces the list; onDestroy drops it if
     * still pending.
     */
    val dataChangeListener = androidx.room.s(this, 12)
    /**
     * Scaled by 100 in the aero bar scroll listener, so any scroll step under 15 px is ignored.
     */
    val scrollThreshold = 0.15f
    /**
     * When true, toggleAeroBar returns at once and the aero bar stays where it is.
     */
    var aeroBarHidden = false
    /**
     * These listeners are registered with EventBus in onViewInflated and unregistered in
     * onDestroyView, so they live as long as the view.
     */
    val bottomSheetListener = SearchFragmentCallbacks(this, 0)
    val brandListener = SearchFragmentListeners(this, 0)
    val cartListener = CartPageCallbacks(this, 17)
    @JvmField var overlayFrame : FrameLayout? = null

    /**
     * The app bar's last vertical offset (zero or negative), written by appBarOffsetListener and
     * read by autoScrollListener.
     */
    var verticalOffset = 0
    /**
     * autoScrollListener compares this value with the absolute app bar offset to decide whether
     * the expand/collapse layout takes the scroll.
     */
    var retryCount = 0
    var baseView: View? = null

    // Tracks whether an animation using this listener is currently running
    var isAnimating = false

    /**
     * Keeps isAnimating true from start until the animation either ends or is cancelled; repeats
     * change nothing.
     */
    val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            isAnimating = false
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            isAnimating = true
        }
    }

    /**
     * Both are removed as app bar offset listeners in onDestroyView, and actionSheetListener is
     * also unregistered from ActionSheetEvent there.
     */
    val actionSheetListener = ActionSheetCallbacks(this, 20)
    val stationListener = ChooseStationCallbacks(this, 2)

    val scrollDistanceThreshold = 10f

    var contentFrame2: FrameLayout? = null

    /**
     * Created on first use only; appBarData's scroll handler gets its evaluator from
     * getArgbEvaluator instead.
     */
    val rgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * Maps a sticky data class to a refresh step. The single entry redraws the type-6 tab row with
     * TabUpdatePayload and does nothing when no such row exists, because the -1 index is filtered
     * out.
     */
    val stickyViewsActionMap: HashMap<Type, () -> Unit> = HashMap<Type, () -> Unit>().apply {
        put(TabSnippetType6Data::class.java) {
            indexOfTabType6().takeIf { it != -1 }?.let { position ->
                universalAdapter.notifyItemChanged(position, BaseTabSnippetView.TabUpdatePayload)
            }
        }
    }

    /**
     * Expand/collapse handling for the sticky header while the list scrolls. pauseHelper sees
     * every scroll step; the layout takes the scroll only when the absolute app bar offset equals
     * retryCount and the view model asks to hide the rail on scroll down.
     */
    val autoScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            pauseHelper?.onScroll()
            val verticalOffset = abs(verticalOffset)
            val retryCount = retryCount
            if (verticalOffset == retryCount
                && searchViewModel.shouldHideRailOnScrollDown(false)  == true) {

                // Without a GridLayoutManager the cast yields null and the position becomes -1, so
                // the first row counts as visible.
                val firstVisibleItem = (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                val isFirstRowVisible = firstVisibleItem < 1

                // When the layout reports that it has already handled this dy, it settles and the
                // step goes no further; otherwise handleScroll gets the delta and the first-row
                // flag.
                val expandCollapseLayout = expandCollapseLayout
                if (expandCollapseLayout != null
                    && expandCollapseLayout.isScrollHandled(dy)) {
                    this@SearchV14Fragment.expandCollapseLayout?.settle()
                    return
                }
                // When the offsets match but the view model says not to hide, neither branch runs
                // and the layout keeps its state.
                this@SearchV14Fragment.expandCollapseLayout?.handleScroll(dy, isFirstRowVisible)
            } else if (abs(verticalOffset) != retryCount) {
                // An app bar offset different from retryCount resets the layout, so a partly
                // collapsed header does not stay half-way.
                expandCollapseLayout?.resetState()
            }
        }

        // A settled list starts a new scan for completely visible items, cancelling any scan still
        // running.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCompletelyVisibleItems()
            }
        }
    }

    /**
     * Shows and hides the scroll-to-top tag (statusTag). isCTAVisible remembers whether it is
     * shown, and isInFirstShowerHalf makes sure the tag is hidden only once each time the list
     * moves back above the threshold row.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {

        private var isCTAVisible: Boolean = false
        private var isInFirstShowerHalf = true

        override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
            val buttonConfig = searchViewModel.scrollToTopConfigData.value
            //Hide the Top Button if config is missing from the data
            if(buttonConfig == null){
                isCTAVisible = false
                isInFirstShowerHalf = true
                statusTag?.run {
                    if(visibility == View.VISIBLE) {
                        statusTag?.setVisibility(View.GONE)
                    }
                }
                return
            }
            // Slow steps (|dy| under 10 px) leave the tag as it is, so small jitters do not
            // flicker it.
            if(abs(dy) < 10) return //scrolling speed is low below threshold

            // The threshold row is the first row matching minimumVisibilityRank; a null result
            // hides the tag through the run block below, and -1 hides it here.
            HomeRvDataFinder.findItemIndex(
                searchViewModel.scrollToTopConfigData.value?.minimumVisibilityRank,
                universalAdapter.items
            )?.let {
                if(it == -1){
                    statusTag?.setVisibility(View.GONE)
                    return
                }

                // GridLayoutManager extends LinearLayoutManager, so this cast works for both; only
                // another layout manager type or a missing one gives null and hides the tag.
                val layoutManager = v.layoutManager as? LinearLayoutManager
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                if (firstVisibleItem == null) {
                    statusTag?.setVisibility(View.GONE)
                    return
                }

                // Past the threshold the tag follows the scroll direction. Example: threshold row
                // 5, first visible row 7, dy -30 means the list scrolls up, so a hidden tag is
                // shown; a later dy +40 hides it again.
                if(firstVisibleItem >= it){ //if first visible item is below the minimum visibility rank
                    val isScrollingDown = dy > 0
                    if(isScrollingDown && isCTAVisible) {
                        HomeRvDataFinder.setTopButtonVisible(statusTag,false) //hide the top button
                        isCTAVisible = false
                    }else if(!isScrollingDown && !isCTAVisible){
                        HomeRvDataFinder.setTopButtonVisible(statusTag,true)
                        isCTAVisible = true
                    }
                    isInFirstShowerHalf = true

                }else{ //if first visible item is above the minimum visibility rank
                    // Above the threshold the tag is hidden on the first step only; the flag stays
                    // false until the list passes the threshold again.
                    if(isInFirstShowerHalf) {
                        HomeRvDataFinder.setTopButtonVisible(statusTag,false) //hide the top button
                        isCTAVisible = false
                        isInFirstShowerHalf = false
                    }
                }
            } ?: kotlin.run {
                statusTag?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Holds the delayed row additions from itemToAddWithDelay; onDestroy clears all of its
     * callbacks.
     */
    val delayHandler = Handler(Looper.getMainLooper())
    val coreListener = androidx.core.app.a_2(this, 17)

    /**
     * Listener for lottieView. The start of a run makes contentFrame2 unclickable; only the cancel
     * path makes it clickable again and hides the view, while the end of a run asks the view to
     * cancel.
     */
    val lottieAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            contentFrame2?.isClickable = false
        }

        override fun onAnimationEnd(animation: Animator) {
            lottieView?.cancelAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
            contentFrame2?.isClickable = true
            lottieView?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
    val referralListener = ObserverDispatcher2(this,14)
    var scrollOffset: Int = 0
    private var hintText: ZTextView? = null
    private var emptyViewStub: ViewStub? = null
    private var errorViewStub: ViewStub? = null
    private var failureLottieView: ZLottieAnimationView? = null
    private var suggestionsRecyclerView: ZTouchInterceptRecyclerView? = null
    internal var lastScrollY: Int = 0
    private var searchEnabled: Boolean = false
    var stickyController: StickyHeaderController? = null
    private val adapterLazy2: Lazy<*> = lazy {
        searchViewModel.provideTextSnippetAdapter()
    }
    private var secondaryBackgroundColor: Int = 0

    /**
     * The handler map given to updateStickyHeader on every call.
     */
    private val actionHandlers: HashMap<Type, () -> Unit> = HashMap()
  var tabIndex: Int = 0
  /**
   * The main list adapter. Every index helper (indexOfTabType4/5/6, findMixedPillsIndex) scans its
   * items, and all of them return -1 when no row matches.
   */
  val universalAdapter: UniversalAdapter by lazy { UniversalAdapter(createRenderers()) }
  /** The results list's adapter ([universalAdapter]). */
  fun getAdapter(): UniversalAdapter = universalAdapter
  /** What finds the tab rails in the list (the page's view model). */
  fun getTabHelper() = searchViewModel
  /**
   * Built over toroContainer in setupRecyclerView; reloadAdapterData refreshes it, and
   * handleStickyHeaderOnScroll swaps in a sticky-header scroll callback.
   */
  var refresher: ScrollListenerHelper? = null

  /**
   * Null data hides the bar and returns, leaving searchBarData null; otherwise the bar is shown
   * and its left icon, hint, text, impression tracking, right icon and filter tap are set up
   * before the mic is decided.
   */
  fun setSearchBarData(data: SearchBarData?) {
    searchBarData = data
    if (data == null) {
      searchBar?.visibility = View.GONE
      return
    }
    searchBar?.visibility = View.VISIBLE
    data.leadingIcon?.let { searchBar?.setupLeftIcon(it) }
    searchBar?.setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
    // A server placeholder wins; without one the default order-search hint string is used.
    searchBar?.setHint(data.placeHolder ?: ResourceUtils.getString(R.string.tabbed_order_search_hint))
    searchBar?.setText(data.searchText?.text ?: "")
    data.trackingDataList?.let {
      TrackingUtils.trackEvent(BaseTrackingData.fromTrackingDataList(it), "impression", null, null, null)
    }
    TrackingUtils.trackEvent(data.trailingIconData, "impression", null, null, null)
    searchBar?.setupRightIcon(data.trailingIconData)
    val filterActionData = data.trailingIconData?.clickAction?.actionData as? FilterActionData
    // The filter tap runs the trailing icon's click action through onSearchBarFilterClicked.
    searchBar?.setRightFilterClickListener { onSearchBarFilterClicked(data, filterActionData) }

    // A right container replaces the mic button when the search bar is available
    if (searchBarData?.rightContainerData != null) {
      // When the data carries a right container and the bar exists, the container is shown and the
      // method returns, so the mic setup below never runs.
      val bar = searchBar
      if (bar != null) {
        bar.setRightContainerData(searchBarData?.rightContainerData)
        return
      }
    }
    // The mic is enabled only when the "micSearch" preference holds a non-empty string; tapping it
    // opens the voice bottom sheet.
    if (BasePreferencesManager.getString("micSearch", "") != "") {
      searchBar?.setEnableMic(true)
      searchBar?.setMic { showVoiceSearch() }
    } else {
      searchBar?.setEnableMic(false)
    }
  }

  /**
   * The base renderers come from the view model, with pill, tab and tab-type-6 renderers added and
   * pill clicks sent to onPillClicked. Each call builds new renderer objects, and
   * viewLifecycleOwner throws when the fragment has no view.
   */
  fun createRenderers() =
      RendererUtils.getRenderers(
          searchViewModel,
          listOf(
              HorizontalPillVR(searchViewModel),
              TabSnippetViewRenderer(searchViewModel),
              TabSnippetType6VR<UniversalRvData>(searchViewModel)),
          listOf(PillRenderer(searchViewModel::onPillClicked)),
          lifecycleOwner = viewLifecycleOwner)

  fun handleStickyHeaderOnScroll(dy: Int) {
    // getTabType6Data returns only a TabSnippetType6Data or null; null falls to the else branch,
    // so the header never collapses without a type-6 rail.
    val tabData: BaseTabSnippet? = getTabType6Data()
    // The header only collapses while the tab snippet is not on its default tab
    val shouldCollapse =
        when (tabData) {
          is TabSnippetType6Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType5Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetDataType4 -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType3Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType7Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType8Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          else -> false
        }
    // All three must hold. Example: the view model does not reload below the filter, dy is 12 and
    // the rail is off its default tab, so stickiness turns off and the refresher gets a
    // StickyHeaderScrollCallback.
    if (!searchViewModel.shouldReloadDataBelowFilter() && dy > 0 && shouldCollapse) {
      stickyController?.setStickyEnabled(false)
      refresher?.callback = StickyHeaderScrollCallback(this)
    }
  }

  /**
   * The bottom sheet keeps the fragment only through a WeakReference; recognised speech comes back
   * through onVoiceInputReceived, and the "micSearch" preference string is passed to
   * BottomSheetUtils.show.
   */
  fun showVoiceSearch() {
    val modal = VoiceListeningBottomsheet.InitModal("search")
    val bottomsheet = VoiceListeningBottomsheet.newInstance(modal)
    bottomsheet.listenerReference = WeakReference(this)
    BottomSheetUtils.show(
        WeakReference(activity), bottomsheet, BasePreferencesManager.getString("micSearch", ""))
  }

  /**
   * The default-tab check runs only when the position equals the index of a type-6, type-4 or
   * type-5 rail and is also 0. In every case the list then jumps to the position without
   * animation, and scrollToTab ignores negative positions.
   */
  fun refreshStickyHeader(position: Int = selectedTabIndex) {
    if (position == indexOfTabType6()) {
      if (position == 0) {
        stickyHeaderLogicHandler.isDefaultTabSelected(getTabType6Data())
      }
    } else if (position == indexOfTabType4()) {
      if (position == 0) {
        val data = universalAdapter.getItem(indexOfTabType4())
        stickyHeaderLogicHandler.isDefaultTabSelected(data as? TabSnippetDataType4)
      }
    } else if (position == indexOfTabType5() && position == 0) {
      val data = ListUtils.getOrNull(indexOfTabType5(), universalAdapter.items)
      stickyHeaderLogicHandler.isDefaultTabSelected(data as? TabSnippetType5Data)
    }
    scrollToTab(position, false)
  }

  override fun setupAutoPlay(
      type: Lifecycle.State,
      adapter: UniversalAdapter?,
      recyclerView: Container,
      view: View?,
      excludeArea: Function1<*, *>,
      minVisibilityRange: Function1<*, *>
  ) {
    // All auto-play setup is done by animController with the arguments unchanged.
    animController.setupAutoPlay(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)
  }

  override fun onVoiceInputReceived(input: String) {
    // The recognised text becomes the keyword, and the keyboard flag follows the view model's
    // auto-complete flag.
    openAutoSuggestion(
        searchBarData?.actionItemData,
        searchBarData?.trackingDataList,
        input,
        searchViewModel.enableAutoCompleteFlag)
  }

  // True when the filter pills come after the given tab in the list
  override fun isFilterBelowTab(snippet: BaseTabSnippet?): Boolean {
    val pillIndex = universalAdapter.items.indexOfFirst { it is HorizontalPillRvData }
    val tabPosition =
        universalAdapter.items.indexOfFirst { it is BaseTabSnippet && it.tabId == snippet?.tabId }
    // Both indexes are -1 when a row is missing. Example: pills at 3 and the tab at 1 gives true;
    // no tab row (-1) with pills present also gives true; neither row gives false, because -1 > -1
    // is false.
    return pillIndex > tabPosition
  }

  /**
   * A failed location fetch is ignored here, so the page keeps what it shows.
   */
  override fun onLocationFetchFailed() {}

  override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
    // A new location reloads the whole page from its initial request.
    searchViewModel.getInitialData()
  }

  fun indexOfTabType4(): Int {
    return universalAdapter.items.indexOfFirst { it is TabSnippetDataType4 }
  }

  fun indexOfTabType5(): Int {
    return universalAdapter.items.indexOfFirst { it is TabSnippetType5Data }
  }

  override fun handleAddBounceBackSnippet(data: AddBounceBackSnippetActionData?) {
    bounceBackManager.handleAddBounceBackSnippet(data)
  }

  fun getTabType6Data(): TabSnippetType6Data? {
    // Only a row at the type-6 index that really is TabSnippetType6Data is returned; any other row
    // gives null.
    val data = ListUtils.getOrNull(indexOfTabType6(), universalAdapter.items)
    return data as? TabSnippetType6Data
  }

  override fun getBounceBackItemCount(): Int {
    return bounceBackManager.getBounceBackItemCount()
  }

  override fun requestLocation(shouldRequest: Boolean) {
    // The base location request runs only while initialized is true.
    if (initialized) {
      super.requestLocation(shouldRequest)
    }
  }

  /** The search API the page's view model loads through (the stand-in server's in runs and tests). */
  open fun getViewModelImpl(): SearchApiClient =
      RetrofitHelper.createService(SearchApiClient::class.java, SearchApiClient.gson)

  fun indexOfTabType6(): Int {
    return universalAdapter.items.indexOfFirst { it is TabSnippetType6Data }
  }

  /**
   * Always true, so the base class treats this page as having a sticky header.
   */
  override fun isStickyHeaderSupported(): Boolean {
    return true
  }

    /**
     * Shared by both aero bar slide animations in toggleAeroBar.
     */
    val animatorListener: AnimatorStateListener = AnimatorStateListener()

    var isDataLoaded: Boolean = false

    /**
     * Called when the list settles, after every completed layout and after updateSnippet. It
     * cancels a scan that is still active, returns when the fragment is not added or its activity
     * is finishing or destroyed, and then launches a new scan on Dispatchers.Default whose
     * exception handler drops any error.
     */
    fun notifyCompletelyVisibleItems() {
        visibleItemsScanJob?.let { if (it.isActive) it.cancel(null) }
        this.takeIf { it.isAdded }?.let {
            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            // lifecycleScope cancels the scan with the fragment's lifecycle, and the job is kept
            // so the next call can cancel it.
            visibleItemsScanJob = it.lifecycleScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
                toroContainer?.let { container ->
                    animController.trackCompletelyVisibleItems(
                        container,
                        universalAdapter,
                        expandCollapseLayout,
                        { }
                    )
                }
            }
        }
    }

    /**
     * A list without a "MIXED_PILLS" row has nothing to keep, so the page loads from scratch; with
     * that row present, reloadAdapterData keeps the rows above the filter and fetches the rest.
     * Pull-to-refresh and tab updates come through here.
     */
    final override fun refreshOrLoadInitialData() {
        val isCollapsedDataLoaded = universalAdapter.items.any {
            it is ListTypeData && it.listType == "MIXED_PILLS"
        }
        if (!isCollapsedDataLoaded) {
            searchViewModel.getInitialData()
        } else {
            reloadAdapterData()
        }
    }

    final override fun onTabSnippetDataUpdated(baseTabSnippetData: BaseTabSnippet, searchText: String?, isRefresh: Boolean, isLoadMore: Boolean, shouldReset: Boolean?, isSilent: Boolean?) {
        // A silent update leaves the search bar alone; otherwise the bar takes the given text,
        // then the bar data's text, then "".
        if (isSilent != true)
            resetSearchBar(searchText ?: searchBarData?.searchText?.text ?: "")
        val shouldReloadDataBelowFilter = searchViewModel.shouldReloadDataBelowFilter()
        if (shouldReloadDataBelowFilter) {
            // In reload-below-filter mode the last interacted tab row is redrawn when its index is
            // inside the data range, and everything after the tapped tab can be removed before the
            // reload.
            val firstTabIndex = universalAdapter.items.indexOfFirst { (it as? BaseTabSnippet)?.tabId == baseTabSnippetData.tabId }
            val lastSelectedTabPosition = searchViewModel.findLastInteractedTabPosotion(universalAdapter.items).toInt()
            if (lastSelectedTabPosition in 0 until universalAdapter.dataSize()) {
                universalAdapter.refreshItem(lastSelectedTabPosition)
            }
            if (!searchViewModel.shouldReloadDataBelowTabs(baseTabSnippetData) && firstTabIndex != -1) {
                universalAdapter.let {
                    // The second argument is the number of rows after the tab. Example: tab at 2
                    // in 10 data rows gives removeRange(3, 7), which covers rows 3 to 9.
                    it.removeRange(firstTabIndex + 1, it.dataSize() - (firstTabIndex + 1))
                }
            }
            // Posting to the list waits for the current layout pass, so the reload sees the
            // trimmed list.
            toroContainer?.post {
                refreshOrLoadInitialData()
            }
        } else {
            // Without reload-below-filter the tab reload runs only when the view model allows an
            // init tab call, and the preloaded response is cleared so it is not shown again.
            if (searchViewModel.shouldAllowInitTabCall()) {
                toroContainer?.post {
                    updateTabIconsAndTabModalDataMap(isRefresh, isLoadMore, shouldReset, false)
                }
                searchViewModel.resetPreloadedResponse()
            }
        }
    }

    final override fun getTrackingPageName(): String = ""

    /**
     * Only a BaseAppCompactActivity host shows its aero bar container again; any other host gets
     * nothing.
     */
    final override fun restoreAeroBar() {
        (activity as? BaseAppCompactActivity)?.run {
            aeroBarFrame?.visibility = View.VISIBLE
            AeroBarHelper.updateAeroBarVisibility(this, false, false)
        }
    }

    final override fun isBounceBackEnabled(): Boolean {
        return bounceBackManager.isBounceBackEnabled()
    }

    /**
     * Skipped while the fragment is detached. The sticky views are passed in a fixed order (pills,
     * type-59, tab 6, 5, 4, 3) with missing views left out, and forceUpdate becomes isInit.
     */
    fun updateStickyHeader(position: Int, forceUpdate: Boolean = false) {
        if (!isAdded)
            return
        stickyHeaderLogicHandler.updateStickyHeader(
            headerLayout = headerLayout,
            adapter = universalAdapter,
            stickyViews = listOf(
                pillView,
                imageTextSnippet2,
                tabSnippetType6,
                tabSnippetType5,
                tabSnippetType4,
                tabSnippet
            ).mapNotNull { it },
            actionHandlers = actionHandlers,
            isInit = forceUpdate,
            hashMapModal = searchViewModel.modalMap,
            offerTabSnippet = offerTabSnippet,
            placeholderView = placeholderView,
            lastPosition = position,
        )
    }

    /**
     * Opens the auto-suggestion screen. The placeholder from the open-search action is stored in
     * placeHolderText, the action is wrapped as the screen's navigation icon click, and the
     * current stripped filter and search ID go with it.
     */
    fun openAutoSuggestion(
        data: ActionItemData?,
        trackingData: List<TrackingData>?,
        keyword: String?,
        showKeyboard: Boolean?
    ) {
        val openSearchClickActionData = data?.actionData as? OpenSearchClickActionData
        placeHolderText = openSearchClickActionData?.placeHolder?.text
        val autoSuggestionStateProviderData = AutoSuggestionStateProviderData(
            arrayListOf<NavigationIconData?>(NavigationIconData().apply
            { clickAction = ActionItemData(actionData = data?.actionData) })
        )
        // With tracking data, a tap event is sent and the page type is null; without it the page
        // type is "search_bar".
        val pageType = when {
            !trackingData.isNullOrEmpty() -> {
                UiKitUtils.trackEvent(BaseTrackingData.fromTrackingDataList(trackingData), "tap", null, null, null)
                null
            }
            else -> "search_bar"
        }
        val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
            searchViewModel.searchID,
            searchViewModel.extraQueryParamsMap?.get("page_type"),
            pageType = pageType
        )
        // Nothing starts while the activity is finishing or destroyed; the step before the start
        // runs only for an empty or null keyword.
        activity?.run {
            if (isFinishing || isDestroyed) {
                return
            }
            if (keyword.isNullOrEmpty())
                androidx.core.app.c_2.a(this).b()
            AutoSuggestionV14Activity.start(
                this,
                keyword,
                trackingInitModel,
                searchViewModel.createStrippedFilter(),
                autoSuggestionStateProviderData,
                isMultiselectEnable = null,
                disabledPaymentOptions = null,
                placeHolder = placeHolderText,
                postbackParams = null,
                autoSuggestionPageSource = autoSuggestionPageSource,
                preInitSearchString = null,
                openSearchClickActionData = openSearchClickActionData,
                showKeyboard = showKeyboard
            )
        }
    }

    final override fun isScrollingUp(): Boolean {
        return scrollDirectionListener.isScrollingUp
    }

    /**
     * Pausing happens only when the video view is visible and its player reports playing; hide
     * also switches the back button to its plain look.
     */
    fun pauseVideo(hide: Boolean) {
        (videoView?.takeIf { it.visibility == View.VISIBLE }?.videoVM?.player?.isPlaying() == true).takeIf { it }
            ?.let {
                videoView?.videoVM?.pause()
            }
        if (hide) {
            updateLeftAction(false)
        }
    }


    /**
     * The story data and lists are kept on the fragment for later use. A story already in CLICKED
     * state moves to LOADING_CLICKED and any other moves to LOADING, and then the tap is tracked
     * and the view model is told.
     */
    final override fun onStoryClicked(
        storyData: V2ImageTextSnippetDataType17,
        storySnippets: List<StorySnippet>,
        storyPiggybackList: List<ZStoryPiggybackData>?
    ) {
        this.storySnippets = storySnippets
        this.storyPiggybackList = storyPiggybackList
        bannerSnippetData = storyData
        if (storyData.progressiveImageData?.loadingState == ProgressiveImageView.Status.CLICKED) {
            StoriesHelper.updateStoryLoadingState(
                universalAdapter,
                ProgressiveImageView.Status.LOADING_CLICKED,
                storyData.id,
                false
            )
        } else {
            StoriesHelper.updateStoryLoadingState(
                universalAdapter,
                ProgressiveImageView.Status.LOADING,
                storyData.id,
                false
            )
        }
        UiKitUtils.trackEvent(storyData, "tap", null, null, null)
        searchViewModel.onUpdateStoryState(storyData)
    }

    final override fun canHandleBack(): Boolean {
        return true
    }

    /**
     * Works only while the video view is visible: a paused player resumes only when the app bar is
     * fully expanded, and the back button takes its backed look even when nothing resumes.
     */
    fun resumeVideoIfExpanded() {
        if (videoView?.visibility == View.VISIBLE) {
            (videoView?.videoVM?.player?.isPlaying() == false).takeIf { it }
                ?.let {
                    if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
                        videoView?.videoVM?.play()
                    }
                }
            updateLeftAction(true)
        }
    }

    final override fun shouldShowLocation(): Boolean {
        return true
    }

    final override fun onBounceBackSnippetScroll(actionData: ScrollToBounceBackSnippetActionData) {
        bounceBackManager.onBounceBackSnippetScroll(actionData)
    }
    private var loadingValue: Int = 0

    /**
     * Drives the list from one resource state. LOADING shows a placeholder that depends on the
     * request type (overlay, footer loader or inline shimmers), SUCCESS writes the rows, and ERROR
     * shows an overlay or an error footer whose retry goes back through LoadMoreProvider.
     */
    fun handleResourceState(genericRequestState: Resource<List<UniversalRvData>>) {
        when (genericRequestState.status) {
            Resource.Status.LOADING -> {
                when (searchViewModel.requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        // A pull-to-refresh leaves the list in place and sets the overlay to the
                        // type that SUCCESS also sets.
                        nitroOverlay?.setOverlayType(0)
                    }
                    RequestType.LOAD_MORE -> {
                        // When toroContainer.isComputingLayout reports true, a load-more loading state returns
                        // early and starts no footer loader.
                        if (toroContainer?.isComputingLayout == true) {
                            return
                        }
                        // The footer loader shows a progress payload that carries loadingValue.
                        universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(loadingValue))
                    }
                    RequestType.NORMAL -> {
                        // A fresh search empties both the pill rail and the list, then switches
                        // the overlay to type 3, the shimmer type that setupRecyclerView prepares.
                        pillView?.adapter?.clearData()
                        universalAdapter.clearData()
                        nitroOverlay?.setOverlayType(3)
                    }
                    RequestType.TAB_REFRESH -> {
                        // In reload-below-current-tab mode the list scrolls to the tab and
                        // shimmers follow it. Example: tab at 4 and a TabSnippetType5Data at 5
                        // gives one tab shimmer plus four card shimmers inserted from 5.
                        expandCollapseLayout?.collapse()
                        val lastPosition = searchViewModel.findLastInteractedTabPosotion(universalAdapter.items)
                        if (searchViewModel.shouldReloadDataBelowCurrentTab()) {
                            toroContainer?.scrollToPosition(lastPosition)
                            val shimmerList = mutableListOf<UniversalRvData>()
                            if (ListUtils2.getSafely(lastPosition + 1, universalAdapter.items) is TabSnippetType5Data) {
                                shimmerList.add(ShimmerTabSnippetDataType5())
                            }
                            shimmerList.addAll(List(4) { ShimmerSnippetV2ResCardType11() })
                            HomeRvDataFinder.addItemsAt(universalAdapter, lastPosition + 1, shimmerList)
                        } else {
                            // Otherwise a shimmer footer is shown, transparent when the page has a
                            // background gradient.
                            universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED,
                                    HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(
                                            if (searchViewModel.pageBgGradientLD.value == null) loadingValue else ResourceUtils.getColor(R.color.color_transparent)))
                        }
                    }
                    RequestType.FILTERS -> {
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            // indexOfFirst gives -1 when no "MIXED_PILLS" row exists. In that case
                            // removeItemsAfter(-1) is called and the shimmers are inserted at position 0.
                            val index = universalAdapter.items.indexOfFirst { it is ListTypeProvider && it.getListType() == "MIXED_PILLS" }
                            universalAdapter.removeItemsAfter(index)
                            val shimmerList = List(4) { ShimmerSnippetV2ResCardType11() }
                            // location[1] is the sticky header's on-screen y. Example: header y
                            // 220, toolbar bottom 240 and list offset 900 means the header is
                            // pinned, so the list scrolls back to the pills before the shimmers go
                            // in.
                            val location = IntArray(2)
                            stickyHeader?.getLocationOnScreen(location)
                            val currentY = ListUtils2.getSafely(1, location.toList())
                            val toolbarHeight = toolbar?.getBottomOnScreen()
                            // Scroll back to the pills only when the sticky header is pinned under the toolbar
                            val shouldScroll = toolbarHeight != null && currentY != null && currentY <= toolbarHeight && toroContainer?.computeVerticalScrollOffset() != 0
                            if (shouldScroll) {
                                toroContainer?.scrollToPosition(index)
                            }
                            // The four card shimmers go directly after the pills row, which
                            // SUCCESS later uses as its splice point.
                            HomeRvDataFinder.addItemsAt(universalAdapter, index + 1, shimmerList)
                        } else {
                            // Without reload-below-filter, only a shimmer footer marks the filter
                            // load.
                            universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(loadingValue))
                        }
                    }
                    else -> {
                    }
                }
            }
            Resource.Status.SUCCESS -> {
                // A SUCCESS state must carry data; a null value throws here.
                val data = genericRequestState.data!!
                nitroOverlay?.setOverlayType(0)
                // Event searches show the overlay frame that onViewInflated left invisible.
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    overlayFrame?.visibility = View.VISIBLE
                }
                // The load-more footer is finished before any rows change.
                universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

                val hasTab = searchViewModel.hasTabSnippetActive()
                val hasTabSnippetType6 = searchViewModel.baseTabSnippet is TabSnippetType6Data
                val hasTabSnippetType4 = searchViewModel.baseTabSnippet is TabSnippetDataType4
                val hasTabSnippetType5 = searchViewModel.baseTabSnippet is TabSnippetType5Data
                val hasTabSnippetType3 = searchViewModel.baseTabSnippet is TabSnippetType3Data

                val dim16 = R.dimen.sushi_spacing_base
                val dim32 = R.dimen.sushi_spacing_macro
                // The first matching case sets the list and pill margins for the active tab rail
                // type; with no tab rail active, the else case applies.
                when  {
                    hasTab && hasTabSnippetType6 -> {
                        val offset1 = (searchViewModel.baseTabSnippet as? TabSnippetType6Data)?.offset
                        pillView?.setMarginsRes(top = dim32)

                        // With an offset, the type-6 rail gets half of it as top and bottom
                        // padding. Example: offset 16 gives dpToPx(16) / 2 on each side.
                        if ((searchViewModel.baseTabSnippet as? TabSnippetType6Data)?.offset != null) {
                            toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_mini)
                            tabSnippetType6?.apply {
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
                        // A type-5 rail that sticks to the top on scroll only moves the pills; one
                        // that does not also pushes the list down.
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

                // Logged for every success, with the request type, search ID and search type as
                // the event's keys.
                HomeRvDataFinder.trackEvent("SEARCH_PAGE_NO_RES_CARD", hashMapOf(Pair("REQUEST_TYPE", searchViewModel.requestType.toString())
                        , Pair("SEARCH_ID", searchViewModel.searchID.toString())
                        , Pair("SEARCH_TYPE", initModel?.searchType.toString())), data)
                when (searchViewModel.requestType) {
                    RequestType.NORMAL -> {
                        // A NORMAL load replaces all rows, plays the layout animation after the
                        // next layout, schedules dataChangeListener and adds the bounce-back
                        // snippet again.
                        toroContainer?.runAfterLayout {
                            toroContainer?.scheduleLayoutAnimation()
                        }
                        universalAdapter.replaceData(data)
                        handler.postDelayed(dataChangeListener, 600)
                        handleAddBounceBackSnippet(bounceBackManager.bounceBackData)
                        // When scroll-to-top tag data exists, the tag is bound and tapping it
                        // smooth-scrolls to position 0. Otherwise scrollListener is attached
                        // through addOnScrollListener. In both cases the tag starts hidden.
                        searchViewModel.scrollToTopConfigData.value?.tagData?.let { tagData ->
                            HomeRvDataFinder.bindTagData(tagData, statusTag)
                            statusTag?.setOnClickListener {
                                toroContainer?.smoothScrollToPosition(0)
                            }
                        } ?: toroContainer?.addOnScrollListener(scrollListener)
                        statusTag?.visibility = View.GONE
                    }

                    // Bounce-back is reset before the new rows arrive, so the snippet is added
                    // against fresh data.
                    RequestType.PULL_TO_REFRESH -> {
                        bounceBackManager.resetState()
                        swipeRefreshLayout?.setRefreshing(false)
                        universalAdapter.replaceData(data)
                        handleAddBounceBackSnippet(bounceBackManager.bounceBackData)
                    }

                    // In reload-below-filter mode the rows from the pills row to the end are
                    // swapped for the response's rows from its own pills row, so the rows above
                    // the filter stay. Example: pills at 3 in 12 rows, and the new data has pills
                    // at 2 in 9 rows, gives 3 kept rows plus 7 new ones.
                    RequestType.FILTERS -> {
                        bounceBackManager.resetState()
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            val index = universalAdapter.items.indexOfFirst { it is ListTypeProvider && it.getListType() == "MIXED_PILLS" }
                            if (index != -1) {
                                try {
                                    val items = universalAdapter.items
                                    val listClone = items.subList(index, universalAdapter.itemCount)
                                    // toSet copies the tail before removal begins, and removeAll
                                    // then removes every row equal to one in that tail, wherever
                                    // it sits.
                                    items.removeAll(listClone.toSet())

                                    val index1 = data.indexOfFirst { it is ListTypeProvider && it.getListType() == "MIXED_PILLS" }
                                    // New data without a pills row gives index1 -1, subList
                                    // throws, and the catch falls back to replacing the whole
                                    // list.
                                    items.addAll(data.subList(index1, data.size))
                                    // notifyItemRangeChanged(index, itemCount) is given the start position and the new
                                    // total count as its two arguments.
                                    universalAdapter.notifyItemRangeChanged(index, universalAdapter.itemCount)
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
                        handleAddBounceBackSnippet(bounceBackManager.bounceBackData)
                    }

                    // In reload-below-filter mode the new page repeats the rows up to its pills
                    // row, so those are dropped before appending. Example: pills at 1 in 10 rows
                    // appends 8; with no pills row the index is -1, nothing is dropped and all
                    // rows append.
                    RequestType.LOAD_MORE -> {
                        bounceBackManager.resetState()
                        if (searchViewModel.shouldReloadDataBelowFilter()) {
                            val listClone = data.toMutableList()
                            val index = data.indexOfFirst { it is ListTypeProvider && it.getListType() == "MIXED_PILLS" }
                            try {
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
                        // In reload-below-current-tab mode the replacement is posted and the saved
                        // scroll state restored after it. When toroContainer is null, post yields
                        // null and the run branch replaces the rows directly.
                        searchViewModel.shouldReloadDataBelowCurrentTab().takeIf { it }?.let {
                            toroContainer?.post {
                                universalAdapter.replaceData(data)
                                toroContainer?.layoutManager?.onRestoreInstanceState(searchViewModel.preFetchedResultCurrentState)
                            }
                        } ?: run {
                            universalAdapter.replaceData(data)
                            toroContainer?.layoutManager?.onRestoreInstanceState(searchViewModel.preFetchedResultCurrentState)
                        }

                        // The animation position resets so rows animate in again, and the sticky
                        // header is forced to redraw for lastPosition.
                        animController.lastAnimatedPosition = -1
                        bounceBackManager.resetState()
                        handleAddBounceBackSnippet(bounceBackManager.bounceBackData)
                        updateStickyHeader(lastPosition, true)
                    }

                    else -> {

                    }
                }

                // Runs for every request type, including those with no case above.
                SearchTracker.trackSearchResultRendered(
                        autoSuggestionPageSource,
                        searchViewModel.searchID,
                        searchViewModel.searchKeyword,
                        data
                )

                // A type-59 snippet that sticks on top and has a second button pulls the list up
                // and drops its own padding; this comes after the margin cases, so it overrides
                // them.
                val imageTextSnippetType2 = universalAdapter.items.find { it is V2ImageTextSnippetDataType59 }
                (imageTextSnippetType2 as? V2ImageTextSnippetDataType59)?.takeIf {
                    it.shouldStickOnTop == true && it.button2Data != null
                }?.let {
                    toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                    imageTextSnippet2?.setPadding(0,0,0,0)
                }

                swipeRefreshLayout?.setRefreshing(false)
            }
            Resource.Status.ERROR -> {
                val error = genericRequestState.message
                when (searchViewModel.requestType) {
                    RequestType.NORMAL -> {
                        // The overlay's current data is changed in place and set again; an overlay
                        // without data gets null. The same step repeats for filter and
                        // pull-to-refresh errors.
                        nitroOverlay?.let { viewStub ->
                            viewStub.setItem(viewStub.data?.apply {
                                overlayType = 1
                                sizeType = 5
                                noContentViewData = getNoContentViewData(error)
                            })
                        }
                    }
                    RequestType.TAB_REFRESH -> {
                        // The shimmer rows inserted during LOADING are removed, and the list is
                        // redrawn only when something was removed.
                        if (searchViewModel.shouldReloadDataBelowCurrentTab()) {
                            val items = universalAdapter.items
                            if (items.removeAll { it is ShimmerTabSnippetDataType5 || it is ShimmerSnippetV2ResCardType11 }) {
                                universalAdapter.notifyDataSetChanged()
                            }
                        }
                        // The error footer takes its colours from the view model's refresh error
                        // config; its retry reaches LoadMoreProvider as TAB_REFRESH_ERROR and
                        // refreshes the tab without a cold start.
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
                                    overlayType = 1
                                    sizeType = 5
                                    noContentViewData = getNoContentViewData(error)
                                })
                            }
                            // The overlay's retry starts OverlayRetryClickListener; without
                            // reload-below-filter a FILTER_ERROR footer is shown instead, and its
                            // retry reapplies the filters.
                            nitroOverlay?.setOverlayClickInterface(OverlayRetryClickListener(this))
                        } else {
                            universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR,
                                    HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR(error))
                        }
                    }
                    RequestType.LOAD_MORE -> {
                        if (searchViewModel.shouldReloadDataBelowFilter() || searchViewModel.shouldReloadDataBelowCurrentTab()) {
                            // Everything from the first card shimmer to the end is removed; a list
                            // with no shimmer is left alone.
                            val index = universalAdapter.items.indexOfFirst { it is ShimmerSnippetV2ResCardType11 }
                            val listClone = universalAdapter.items
                            if (index != -1) {
                                try {
                                    listClone.removeAll(listClone.subList(index, listClone.size).toSet())
                                    universalAdapter.notifyItemRangeChanged(index, universalAdapter.itemCount)
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                            }
                        }
                        // The footer error keeps the SHIMMER payload, so its retry lands in
                        // LoadMoreProvider's else branch and asks for the next page again.
                        universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR,
                                HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(loadingValue), error)
                    }
                    RequestType.PULL_TO_REFRESH -> {
                        swipeRefreshLayout?.setRefreshing(false)
                        nitroOverlay?.let { viewStub ->
                            viewStub.setItem(viewStub.data?.apply {
                                overlayType = 1
                                sizeType = 5
                                noContentViewData = getNoContentViewData(error)
                            })
                        }
                    }
                    else -> run {}
                }

                // Inside a SearchV14BottomSheetFragment, the list's height as measured now is
                // posted to the sheet so it can resize its progress area.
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
    /**
     * With no factory given, this returns the instance already in the fragment's store when
     * searchViewModel was read first.
     */
    val viewModelLazy: Lazy<SearchViewModel> = lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    val pageCallback = PageCallback()

    override fun onSearchBarFocus() {
        // The search bar focus, blur and clear callbacks pass straight to bounceBackManager.
        bounceBackManager.onSearchBarFocus()
    }

    override fun onSearchBarBlur() {
        bounceBackManager.onSearchBarBlur()
    }

    override fun onSearchCleared() {
        bounceBackManager.onSearchCleared()
    }

    /**
     * Hides the aero bar container and the activity's aero bar only when the host is a
     * BaseAppCompactActivity.
     */
    override fun onFragmentHidden() {
        (activity as? BaseAppCompactActivity)?.let {
            aeroBarFrame?.visibility = View.GONE
            AeroBarHelper.hideAeroBar(it)
        }
    }

    /**
     * Nothing happens while the activity is finishing or destroyed; event searches also paint the
     * status bar white for the LIGHT style and black for the others.
     */
    fun applyStatusBarStyle(bar: CurrentStatusBar) {
        activity?.takeIf { !(
                it.isFinishing or it.isDestroyed
                )
        }?.also {
            if (bar == CurrentStatusBar.LIGHT) {
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_white))
                }
                StatusBarUtils.applyLightStatusBar(it)
            } else {
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_black))
                }
                StatusBarUtils.applyDarkStatusBar(it)
            }
        }
    }

    /**
     * true gives the left action a rounded translucent black backing with micro padding, which the
     * video billboard uses; false removes the backing and the padding.
     */
    fun updateLeftAction(backButtonOnWhiteBg: Boolean) {
        locationSnippet?.findViewById<View>(R.id.left_action)?.apply {
            if (backButtonOnWhiteBg) {
                AtomicViewUtils.setRoundedBackground(
                    this,
                    ResourceUtils.getColor(R.color.color_black_trans_fifty),
                    null,
                    null
                )
                val space = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                setPadding(space, space, space, space)
            } else {
                background = null
                setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setActionColor(color: Int) {
        locationSnippet?.apply {
            val data = searchViewModel.headerDataLD.value as? AutoSuggestionStateProviderData
            // The second right icon is recoloured only when its data asks for it; the title,
            // underline and third action always take the colour.
            val secondIconData = ListUtils.getOrNull(1, data?.rightIcons) as? NavigationIconData

            if (secondIconData?.shouldChangeColorOnScroll == true) {
                setSecondActionColor(color)
            }
            setTitleColor(color)
            setUnderlineColor(color)
            setThirdActionColor(color)
        }
    }

    /**
     * Starts the stories screen with the "Tastebud" source, only while the fragment is added and
     * its activity is alive.
     */
    override fun openStories(data: ZStoriesPiggybackWrapper) {
        (if (this.isAdded) this else null)?.activity
            ?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }
            ?.also {
                ZStoriesActivity.start(
                    it,
                    data,
                    "Tastebud"
                )
            }
    }

    /**
     * The list's saved layout state, or null when the list or its layout manager is missing.
     */
    override fun getCurrentState(): Parcelable? =
        toroContainer?.layoutManager?.onSaveInstanceState()

    override fun getPageName(): String = ""

    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        return FragmentSearchVFourteenBinding.bind(inflatedView)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_search_v_fourteen
    }

    /**
     * Both listeners are removed before setText, so setting the text does not reach
     * SearchTextChangeListener; they are then put back, with the click carrying this query.
     */
    fun resetSearchBar(query: String?) {
        searchBar?.setDisabledWithClickListener(null)
        searchBar?.setOnTextChangeListener(null)
        searchBar?.setText(query)
        searchBar?.setDisabledWithClickListener {
            searchViewModel.onSearchViewClicked(query)
        }
        searchBar?.setOnTextChangeListener(SearchTextChangeListener(this))
    }

    /**
     * Any exception from the scroll is logged, and the method always reports that it handled the
     * request.
     */
    override fun goToTopLevel(): Boolean {
        try {
            ScrollHelper.scrollToTop(toroContainer, universalAdapter)
        } catch (exception: Exception) {
            CrashLogger.logException(exception)
        }
        return true
    }

    /**
     * With a tab rail active, the reload is either a posted FilterReloadRunnable that keeps the
     * list, or a cold tab-and-filter refresh in reload-below-filter mode.
     */
    override fun reloadAdapterData() {
        if (searchViewModel.hasTabSnippetActive()) {
            if (searchViewModel.shouldReloadDataBelowFilter().not()) {
                val dontPropagateFilters = searchViewModel.getDontPropagateFilters()
                toroContainer?.post(
                    FilterReloadRunnable(
                        this,
                        false,
                        false,
                        dontPropagateFilters,
                        true
                    )
                )
            } else {
                searchViewModel.refreshPageWithTabAndFilter(
                    isCold = true
                )
            }
        } else {
            // Without a tab rail but with a pills row, the sticky header and pills row are
            // refreshed and rows are removed around it before the filtered data is requested; with
            // no pills row the list is cleared, and the filtered data is requested in both cases.
            val filterRailPosition = findMixedPillsIndex()
            if (searchViewModel.shouldReloadDataBelowFilter().not()) {
                universalAdapter?.apply {
                    if (filterRailPosition != -1) {
                        updateStickyHeader(filterRailPosition)
                        refreshItem(filterRailPosition)
                        removeItems(0, filterRailPosition)
                        removeItems(1, getDataCount() - 1)
                        refreshStickyHeader()
                        refresher?.refresh()
                    } else {
                        clearData()
                    }
                    searchViewModel.getDataWithAppliedFilters()
                }
            } else {
                searchViewModel.refreshPageWithTabAndFilter(
                    isCold = true
                )
            }
        }
    }

    /**
     * Recycler setup is done entirely by animController, with every callback passed through
     * unchanged.
     */
    override suspend fun setupRecycler(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        coordinatorLayout: View?,
        doOnRetryTap: (Any?) -> Unit,
        onTabSelected: (Any?) -> Unit,
        doOnSortTap: (Any?) -> Unit,
        doOnEditNpTap: ((Any?) -> Unit)?
    ): Unit = animController.setupRecycler(
        recyclerView = recyclerView,
        adapter = adapter,
        coordinatorLayout = coordinatorLayout,
        doOnRetryTap = doOnRetryTap,
        onTabSelected = onTabSelected,
        doOnSortTap = doOnSortTap,
        doOnEditNpTap = doOnEditNpTap
    )

    /**
     * Each call builds a new toggle over contentView, or null when that view is missing; it is
     * shown only for non-null data, and its source is set to "search".
     */
    fun setGoldToggle(data: ToggleData?) {
        goldToggle = contentView?.let {
            GoldToggleHelper(it)
        }
        goldToggle?.setup(data, GoldToggleClickListener(0, data, this))
        if (data != null) {
            goldToggle?.show()
        }
        goldToggle?.source = "search"
    }

    override fun removeBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData) {
        bounceBackManager.removeBounceBackSnippet(removeBounceBackSnippetActionData)
    }
    var bottomFrameLayout: FrameLayout? = null
    var aeroBarShown: Boolean = false
    var aeroBarAnimator: ViewPropertyAnimator? = null
    var roundedImageView: ZRoundedImageView? = null
    var pageCount: Int = 0

    /**
     * Can run more than once: it removes existing decorations before adding its own, and it
     * removes scrollListener before adding it again, so neither piles up.
     */
    open fun setupRecyclerView() {
        // A fixed bottom-sheet ratio leaves the height alone; otherwise the InitModel's height is
        // used when present.
        initModel?.fixHeightRatioForBottomSheet ?: toroContainer?.let { view ->
            view.layoutParams = view.layoutParams?.apply {
                height = initModel?.height ?: height
            }
        }

        while ((toroContainer?.itemDecorationCount ?: 0) > 0) {
            toroContainer?.removeItemDecorationAt(0)
        }

        // Apply the cache manager and player selector to video containers
        toroContainer?.apply {
            setCacheManager(CacheManager.DEFAULT)
            setPlayerSelector(VideoUtils.defaultPlayerSelector)
            enableAutoPlay = true
        }

        val universalAdapter = universalAdapter
        // After every finished layout the list scans again for completely visible items.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                notifyCompletelyVisibleItems()
            }
        }
        layoutManager.recycleChildrenOnDetach = true
        toroContainer?.setLayoutManager(layoutManager)

        toroContainer?.setAdapter(universalAdapter)
        toroContainer?.setHasFixedSize(true)

        // The adapter gets a new recycled view pool each time this runs.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        universalAdapter.setRecyclerViewPool(recycledViewPool)

        universalAdapter.setLoadMoreProvider(LoadMoreProvider())
        universalAdapter.setFooterProvider(object : FooterProviderType2 {
            // The footer shows only after the last page (hasMore false) and when the view model
            // allows it; without footer data from the view model a default footer with the logo is
            // used.
            override fun shouldShowFooter(): Boolean {
                return !searchViewModel.hasMore && searchViewModel.shouldShowFooter()
            }
            override val footerData: UniversalFooterViewRenderer.FooterData? get() {
                return searchViewModel.getFooterData()
                    ?: FooterSnippetType2Data(
                        logoRes = R.drawable.zomato_footer_logo
                    )
            }
        })

        addItemDecorations()

        // The overlay starts as the type-3 shimmer with the home-order shimmer layout, and its
        // retry reloads through reloadAdapterData.
        nitroOverlay?.apply {
            val data = NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            setItem(data)
        }

        nitroOverlay?.setOverlayClickInterface { reloadAdapterData() }

        // SearchStickyDataCallback supplies the sticky header's data.
        stickyHeader?.setDataCallback(SearchStickyDataCallback(this))

        // Sticky header controller for pills and tab snippets
        stickyController = stickyHeader?.let { header ->
            StickyHeaderController(
                header,
                "MIXED_PILLS",
                false,
                listOf(
                    HorizontalPillRvData::class.java,
                    V2ImageTextSnippetDataType59::class.java,
                    InfoRailType5Data::class.java,
                    TabSnippetType6Data::class.java,
                    TabSnippetDataType4::class.java,
                    TabSnippetType5Data::class.java,
                    TabSnippetType3Data::class.java
                ),
                this@SearchV14Fragment
            ).also {
                // The controller is added as an item decoration so it can pin the listed row types
                // as the list scrolls past them, with "MIXED_PILLS" as its list type.
                toroContainer?.addItemDecoration(it)
            }
        }

        refresher = toroContainer?.let { RecyclerViewRefresher(it) }
        toroContainer?.addOnScrollListener(scrollDirectionListener)
        toroContainer?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // A settled list rescans the visible items, and the start of a drag tells
                        // a scroll-aware aero bar holder that scrolling began.
                        notifyCompletelyVisibleItems()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (AeroBarHelper.currentViewHolder as? ScrollAwareAeroBarViewHolder)?.onScrollStarted()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: dy 12 is below the 15 px threshold and is ignored; dy 20 hides the aero
                // bar and dy -20 shows it.
                if (abs(dy).toFloat() < scrollThreshold * 100) {
                    return
                }
                if (dy > 0) {
                    toggleAeroBar(false)
                } else {
                    toggleAeroBar(true)
                }
            }
        })
        lottieView?.addAnimatorListener(lottieAnimatorListener)
        // Removing first means scrollListener is attached exactly once, however often this method
        // runs.
        toroContainer?.removeOnScrollListener(scrollListener)
        toroContainer?.addOnScrollListener(scrollListener)
    }

    final override fun getChildTranslationY(child: View): Float {
        return animController.getViewTranslation(child)
    }

    /**
     * Three decorations: base spacing from HomeSpacingConfigV2, a spacing decoration whose
     * provider answers only the background colour of rows that provide one, and a config
     * decoration for rows that are SnippetConfigHolder.
     */
    open fun addItemDecorations() {
        // Add custom item decoration for spacing
        toroContainer?.addItemDecoration(
            ItemSpacingDecoration(HomeSpacingConfigV2(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra), universalAdapter))
        )
        toroContainer?.addItemDecoration(SnippetSpacingDecoration(object : SnippetSpacingDecoration.Provider {
            override fun getSnippetConfig(position: Int): SnippetConfigHolder? = null
            override fun getElevation(position: Int): Float? = null
            override fun shouldDrawDecoration(position: Int): Boolean? = null
            override fun getSnippetType(position: Int): String? = null
            override fun getBorderColor(position: Int): Int? = null
            override fun getSpacingConfigProvider(position: Int): SpacingConfigProvider? = null
            override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
            override fun getConfig(): SnippetSpacingDecoration.Config? = null
            override fun getStartOffset(position: Int): Float? = null
            override fun getEndOffset(position: Int): Float? = null
            override fun getBackgroundColor(position: Int): Int? {
                // A row without a background colour, or a missing context, gives null.
                val item = CollectionUtils.getSafely(position, universalAdapter.items) as? BackgroundColorProvider
                return item?.bgColor?.let { bgColor -> context?.let { ColorDataUtils.getColorFromData(it, bgColor) } }
            }
        }))

        toroContainer?.addItemDecoration(SnippetConfigDecoration(object : SnippetConfigDecoration.Provider {
            override fun getSnippetConfig(position: Int): SnippetConfigHolder? {
                val item = CollectionUtils.getSafely(position, universalAdapter.items)
                return if (item is SnippetConfigHolder) item else null
            }
        }))
    }

    final override fun shouldBounceBack(snippetTagType: String?): Boolean {
        return bounceBackManager.shouldBounceBack(snippetTagType)
    }

    final override fun getBounceBackOffset(): Int {
        return bounceBackManager.getBounceBackOffset()
    }

    final override fun getOverlayFrame(): FrameLayout? {
        return overlayFrame
    }

    /**
     * Opens the schedule selector only while the fragment is added and its activity alive;
     * selection changes are ignored, and the button's action item runs through
     * SearchActionCallback.
     */
    final override fun openOrderScheduling(actionItem: ApiCallActionData?) {
        if (!isAdded()) return
        (this as? Fragment)?.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                val fragmentManager = activity.supportFragmentManager
                val initModel = OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                    actionItem
                )
                val selectorFragment = OrderScheduleSelectorFragment.newInstance(initModel)
                selectorFragment.setListener(object : OrderScheduleSelectorFragment.Listener {
                    override fun onSelectionChanged(label: String?) {}
                    override fun onButtonClicked(actionItemData: ActionItemData) {
                        ActionItemHandlerUtils.handleActionItem(actionItemData, SearchActionCallback(this@SearchV14Fragment))
                    }

                })
                selectorFragment.show(fragmentManager, "OrderSchedulingSelectorFragment")
            }
        }
    }

    final override fun getItemSpacing(position: Int): Int {
        // Only pill rails get base spacing; every other row gets 0.
        val data = universalAdapter.getItem(position)
        return when (data) {
            is HorizontalPillRvData -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            else -> 0
        }
    }

    /**
     * Nothing happens when aero bars are disabled, when aeroBarHidden is set, or when the
     * container or view is missing.
     */
    fun toggleAeroBar(shouldShow: Boolean) {
        if (!AeroBarConfigHelper.isAeroBarEnabled() || aeroBarHidden) {
            return
        }
        val activity = activity as? BaseAppCompactActivity
        val aeroBarLayout = AeroBarHelper.getAeroBarContainer(activity) ?: return
        val aeroBarComp = AeroBarHelper.getAeroBarView(
            activity as? BaseAppCompactActivity,
            aeroBarLayout,
        ) ?: return

        val animatorState = animatorListener
        // aeroBarShown makes the animation run only on a change of state; repeated show or hide
        // calls return null and nothing starts.
        val animator = if (shouldShow) {
            if (!aeroBarShown) {
                aeroBarShown = true
                aeroBarAnimator =
                    aeroBarComp.animate()?.translationY(0f)?.setDuration(100)
                        ?.setListener(animatorState)
                aeroBarAnimator
            } else {
                null
            }
        } else {
            if (aeroBarShown) {
                // Hiding slides the bar down by its own height over 100 ms. Example: height 56
                // gives translationY 56, and showing brings it back to 0.
                val height = aeroBarComp.height
                aeroBarShown = false
                aeroBarAnimator =
                    aeroBarComp.animate()?.translationY(height.toFloat())?.setDuration(100)
                        ?.setListener(animatorState)
                aeroBarAnimator
            } else {
                null
            }
        }
        animator?.start()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 7 with a RESULT_OK result and data is handled; the first recognised phrase
        // is tracked with the device language and then opens auto-suggestion, with null as the
        // keyword when there is no phrase.
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val stringArrayListExtra = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val language = Locale.getDefault().language
            ZTracker.trackVoiceSearch(
                language,
                stringArrayListExtra?.let { CollectionUtils.getSafely(0, it) } ?: ""
            )
            openAutoSuggestion(
                searchBarData?.actionItemData,
                searchBarData?.trackingDataList,
                if (stringArrayListExtra != null) CollectionUtils.getSafely(0, stringArrayListExtra) else null,
                searchViewModel.enableAutoCompleteFlag
            )
        }
    }

    /**
     * initModel is read from the arguments before any step that reads searchViewModel, because the
     * view model's factory captures it; the three registrations here are undone in onDestroy.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        LocationListenerRegistry.getInstance().addListener(this)
        CommunicatorRegistry.getInstance().register(this)
        bounceBackManager.lifecycle = lifecycle
    }

    final override fun onDestroy() {
        // Pending callbacks on both handlers are dropped before teardown so none can run against a
        // destroyed fragment; handler is only assigned once the view is inflated, so it is checked
        // first.
        delayHandler.removeCallbacksAndMessages(null)
        if (::handler.isInitialized) handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Cancelling the context cancels the SupervisorJob and, with it, the accordion collector
        // and the story work launched through this scope.
        coroutineContext.cancel()
        failureLottieView?.removeAllAnimatorListeners()
        failureLottieView?.setFailureListener(null)
        // SnippetStateManager is reset when this fragment is destroyed.
        SnippetStateManager.reset()
        BasePreferencesManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        LocationListenerRegistry.getInstance().removeListener(this)
        CommunicatorRegistry.getInstance().unregister(this)
    }

    /**
     * Undoes the EventBus registrations made in onViewInflated; dropping videoView after releasing
     * it lets a later view inflate a new video from its stub.
     */
    override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(stationListener)
        appBarLayout?.removeOnOffsetChangedListener(appBarData)
        EventBus.unregister(ReferralUpdateEvent, referralListener)
        EventBus.unregister(ActionSheetEvent, actionSheetListener)
        EventBus.unregister(BottomSheetEvent, bottomSheetListener)
        EventBus.unregister(BrandUpdateEvent, brandListener)
        EventBus.unregister(CartUpdateEvent, cartListener)
        videoView?.videoVM?.release()
        videoView = null
        super.onDestroyView()
    }

    /**
     * A running lottie is cancelled and video completion is tracked before the base pause; after
     * it, playback handlers get the STARTED state, an expanded billboard video pauses, and the
     * aero bar animation and page ID provider are cleared.
     */
    final override fun onPause() {
        if (lottieView?.isAnimating == true) {
            lottieView?.cancelAnimation()
        }
        trackVideoCompletion()
        super.onPause()
        pauseHelper?.onPause()
        toroContainer?.let {
            VideoPlaybackHandler.dispatchLifecycleState(this, it, universalAdapter, Lifecycle.State.STARTED, expandCollapseLayout, 48)
        }
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED)
            pauseVideo(false)
        aeroBarAnimator?.cancel()
        AeroBarHelper.pageIdProvider = null
    }

    final override fun onResume() {
        // The aero bar's page ID is read live from the view model's response; the cast throws when
        // that value is not a SearchAPIResponse.
        super.onResume()
        toroContainer?.let {
            VideoPlaybackHandler.dispatchLifecycleState(this, it, universalAdapter, Lifecycle.State.RESUMED, expandCollapseLayout, 48)
        }
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED)
            resumeVideoIfExpanded()
        AeroBarHelper.pageIdProvider = object : PageIdProvider {
            override val currentPageId: String?
                get() {
                    val response = searchViewModel.response.value as SearchAPIResponse?
                    return response?.searchID
                }
        }
        // The status bar is set up again and bounce-back reset each time the page resumes.
        setupStatusBar()
        bounceBackManager.resetState()
    }

    final override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Acts only on "gold_mode_status" while the fragment is resumed and visible; without a
        // toggle the new status is false and nothing reloads.
        if (key == "gold_mode_status" && isResumed && userVisibleHint) {
            val newStatus = goldToggle?.let {
                preferences?.getBoolean("gold_mode_status", false) == true
            } ?: false
            // Example: the toggle shows unselected and the preference now reads true, so the page
            // reloads and the toggle is told about the change under the current search ID.
            if (goldToggle != null && newStatus != goldToggle?.toggleData?.isSelected) {
                searchViewModel.getInitialData()
                goldToggle?.onToggleChanged(searchViewModel.searchID, "search")
            }
        }
    }


    /**
     * Resolves to the sticky generic header adapter, given to resultsRecyclerView in
     * onViewInflated.
     */
    private val adapter: Lazy<UniversalAdapter> = lazy { stickyGenericHeaderAdapter }
    /**
     * Only records the offset; autoScrollListener reads it on the next scroll step.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, offset -> verticalOffset = offset }

    /**
     * Creates handler, disables pull-to-refresh while giving it a reload action, picks the inset
     * listener, then builds the lists, observers and listeners before asking for the first data.
     */
    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        super.onViewInflated(inflatedView, savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        swipeRefreshLayout?.isEnabled = false
        swipeRefreshLayout?.isRefreshing = false
        swipeRefreshLayout?.setOnRefreshListener { refreshOrLoadInitialData() }
        applyStatusBarStyle(CurrentStatusBar.LIGHT)

        val initModel = initModel
        // An explicit false stops insets at the page; any other value, including a missing
        // InitModel, applies them to the root.
        if (initModel?.shouldApplyInsets == false) {
            view?.setOnApplyWindowInsetsListener { v, insets -> consumeWindowInsets(v, insets) }
        } else {
            view?.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }
        }

        // Without the separator view there is no scroll handler, so appBarData stays null and
        // every expanded-state check fails.
        appBarData = micView?.let {
            AppBarScrollHandler(it, getArgbEvaluator(), { onAppBarOffsetChanged() }, { onAppBarStateChanged() })
        }
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.addOnOffsetChangedListener(appBarData)
        gameButton?.setOnClickListener(BillboardButtonClickListener(this, 12))

        // The sticky header list uses a grid whose span layout comes from
        // SearchSpanConfigProvider, with spacing read from the same adapter.
        resultsRecyclerView?.let { rv ->
            rv.adapter = adapter.value
            rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                rv.context,
                spanLayoutConfigProvider = SearchSpanConfigProvider(this)
            )
            rv.addItemDecoration(GenericSpacingDecoration(StickyGenericHeaderSpacingConfiguration(adapter.value)))
        }

        setupRecyclerView()
        // The placeholder and the secondary search bar take no space until something else shows
        // them.
        placeholderSpace?.visibility = View.GONE
        secondarySearchBar?.visibility = View.GONE
        locationSnippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)

        context?.let { ctx ->
            searchBar?.setIconColor(
                ThemeHelper.getColorFromAttr(
                    R.attr.brandColor,
                    ctx
                )
            )
        }

        // Same rule as in setSearchBarData: a non-empty "micSearch" preference enables the mic.
        if (BasePreferencesManager.getString("micSearch", "") != "") {
            searchBar?.setEnableMic(true)
            searchBar?.setMic { showVoiceSearch() }
        } else {
            searchBar?.setEnableMic(false)
        }
        searchBar?.setDisabledWithClickListener { onSearchBarClicked() }
        searchBar?.setOnTextChangeListener(SearchTextChangeListener(this))

        // Hiding the location snippet hides its left action, inner container, underline and the
        // toolbar, and replaces its click listener with one that does nothing.
        if (initModel?.disableAndHideLocationSnippet == true) {
            locationSnippet?.findViewById<View>(R.id.left_action)?.visibility = View.GONE
            locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.GONE
            locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.GONE
            toolbar?.visibility = View.GONE
            locationSnippet?.setLocationClickListener { }
        } else {
            locationSnippet?.setLocationClickListener { onLocationClicked() }
        }
        locationSnippet?.setFirstActionClickListener { onFirstActionClicked() }

        // INVISIBLE keeps the overlay's layout space; a successful load makes it visible.
        if (initModel?.searchType == SearchResultType.EVENTS) {
            // For event searches the overlay keeps its layout space but is not drawn.
            overlayFrame?.visibility = View.INVISIBLE
        }

        // These observers follow the view lifecycle, so they are removed when the view is
        // destroyed and a recreated view registers them afresh.
        searchViewModel.goldToggleProvider.observe(
            viewLifecycleOwner,
            ActionSheetObserver(this, 16)
        )
        searchViewModel.billBoardProvider.observe(
            viewLifecycleOwner,
            Observer { updateBillboard(this, it) }
        )
        searchViewModel.shouldHideSearchIcon.observe(
            viewLifecycleOwner,
            Observer { searchIconChange(it) }
        )
        searchViewModel.shouldAddDummyBottomSpace.observe(
            viewLifecycleOwner,
            Observer(ObserveBillboardDataProvider3(this))
        )
        searchViewModel.bannerSnippetData.observe(
            viewLifecycleOwner,
            Observer(ObserveBannerSnippetData2(this))
        )
        searchViewModel.bannerHeaderSnippetData.observe(
            viewLifecycleOwner,
            BannerHeaderObserver(this, 16)
        )
        searchViewModel.dataProvider.observe(
            viewLifecycleOwner,
            ResultsObserver(this, 15)
        )
        searchViewModel.cachedSearchResponseLiveData.observe(
            viewLifecycleOwner,
            Observer { cachedSearchResponse(it) }
        )
        searchViewModel.universalListUpdateEvent.observe(
            viewLifecycleOwner,
            Observer(ObserveUniversalListProvider3(this))
        )
        searchViewModel.updateItemEvent.observe(
            viewLifecycleOwner,
            Observer { onItemUpdateEvent(this, it) }
        )
        searchViewModel.pageBgColorLD.observe(
            viewLifecycleOwner,
            Observer { pageBgColorLD(it) }
        )
        searchViewModel.pageBgGradientLD.observe(
            viewLifecycleOwner,
            Observer(ObserveColorLD2(this))
        )
        searchViewModel.shouldShowElevation.observe(
            viewLifecycleOwner,
            Observer(ObserveColorLD3(this))
        )
        searchViewModel.shouldHideGradient.observe(
            viewLifecycleOwner,
            Observer(ObserveColorLD4(this))
        )
        searchViewModel.triggerBookmarkSuccessActionLiveData.observe(
            viewLifecycleOwner,
            Observer(ObserveColorLD5(this))
        )
        searchViewModel.headerDataLD.observe(
            viewLifecycleOwner,
            Observer { headerData(it) }
        )
        searchViewModel.bottomContainerData.observe(
            viewLifecycleOwner,
            Observer(ObserveColorLD7(this))
        )
        searchViewModel.searchBarData.observe(
            viewLifecycleOwner,
            Observer { setSearchBarData(it) }
        )
        searchViewModel.stickySnippetDataBelowSearchBar.observe(
            viewLifecycleOwner,
            Observer { stickyHeaderBelowSearchBar(it) }
        )
        searchViewModel.currentAppliedFiltersCountLD.observe(
            viewLifecycleOwner,
            ObserverDispatcher4(this, 19)
        )
        // This collector runs in the fragment's own scope, not the view's, so it lasts until
        // onDestroy; each new view launches another.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            observeAccordionSnippetActionDataChannel()
        }
        searchViewModel.updateFilterPillsTextEvent.observe(
            viewLifecycleOwner,
            Observer { filterPillsTextEvent() }
        )
        searchViewModel.showAeroBarEvent.observe(
            viewLifecycleOwner,
            Observer { toggleAeroBar(it) }
        )
        searchViewModel.stickyHeaderSnippetData.observe(
            viewLifecycleOwner,
            Observer(ObserveStickyGenericHeader1(this))
        )
        // Registered here and removed in onDestroyView, so events reach only a fragment that has a
        // view.
        EventBus.register(ReferralUpdateEvent, referralListener)
        EventBus.register(ActionSheetEvent, actionSheetListener)
        EventBus.register(BottomSheetEvent, bottomSheetListener)
        EventBus.register(BrandUpdateEvent, brandListener)
        EventBus.register(CartUpdateEvent, cartListener)
        searchViewModel.headerBgImageData.observe(
            viewLifecycleOwner,
            Observer { headerBgImageData(it) }
        )
        searchViewModel.openLoginPageEvent.observe(
            viewLifecycleOwner,
            Observer { openLoginPageEvent() }
        )
        searchViewModel.itemToAddWithDelayLD.observe(
            viewLifecycleOwner,
            Observer { itemToAddWithDelay(it) }
        )
        // Story data is handled in a coroutine of the fragment scope, so it is cancelled with
        // onDestroy, not with the view.
        searchViewModel.zStories.observe(
            viewLifecycleOwner,
            Observer { launch { ObserveStoriesData12(this@SearchV14Fragment, it) } }
        )
        locationSnippet?.setBackGroundColor(0)
        locationSnippet?.setFirstActionVisibility(false)
        setActionColor(ResourceUtils.getColor(R.color.sushi_black))
        // A piggybacked response with results is shown without a request; an empty or missing one
        // triggers the initial network load.
        initModel?.piggyBackedPreloadedResponse?.takeIf { !CollectionUtils.isEmpty(it.results) }?.let { resp ->
            searchViewModel.setInitialSearchResponse(resp)
        } ?: searchViewModel.getInitialData()
        val ctx = context
        if (ctx != null) {
            // The 60% black colour becomes both the default text colour and the background colour
            // when it resolves.
            AtomicViewUtils.getColorFromData(ctx, blackColor)?.let {
                defaultTextColor = it
                backgroundColor = defaultTextColor
            }
        }
        // Negative micro margins and explicit padding pull the left icon and first action toward
        // the snippet's edges.
        locationSnippet?.let { loc ->
            AtomicViewUtils.setMarginsFromDimens(
                loc.getLeftActionIconFontView(),
                R.dimen.sushi_spacing_micro_negative,
                R.dimen.sushi_spacing_femto,
                null,
                R.dimen.sushi_spacing_femto
            )
            AtomicViewUtils.setMarginsFromDimens(
                loc.getAction1(),
                null,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_micro_negative,
                R.dimen.sushi_spacing_femto
            )
            loc.getLeftActionIconFontView().setPadding(
                loc.getResources().getDimensionPixelOffset(R.dimen.size9),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                loc.getResources().getDimensionPixelOffset(R.dimen.size9),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
            loc.getAction1().setPadding(
                loc.getResources().getDimensionPixelOffset(R.dimen.size_5),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                loc.getResources().getDimensionPixelOffset(R.dimen.size_5),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        }
        // The pill view and every tab or image-text snippet report to the same view model instance
        // returned by searchViewModel.
        pillView?.setListener(searchViewModel)
        imageTextSnippet2?.setInteraction(searchViewModel)
        tabSnippetType6?.setInteraction(searchViewModel)
        tabSnippet?.setInteraction(searchViewModel)
        tabSnippetType4?.setInteraction(searchViewModel)
        tabSnippetType5?.setInteraction(searchViewModel)
        offerTabSnippet?.setInteraction(searchViewModel)
    }
    var scrollProgress: Float? = null

    /**
     * Matches by equality; data not in the list gives -1, which is passed on unchanged.
     */
    override fun scrollToData(data: UniversalRvData) {
        val dataPosition =
                universalAdapter.dataList.indexOf(data)
        toroContainer?.smoothScrollToPosition(dataPosition)
    }

    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        // The snippet update is handled by HomeRvDataFinder, then the visible-items scan runs
        // again to cover the changed row.
        HomeRvDataFinder.handleUpdateSnippet(this, toroContainer, universalAdapter, updateSnippetActionData)
        notifyCompletelyVisibleItems()
    }

    fun updateLocationSnippetIcon(showFirstAction: Boolean, data: NavigationIconData?) {
        val snippet = locationSnippet
        if (snippet != null) {
            // Falls back to the search icon when no icon code is given
            val code = data?.code ?: ResourceUtils.getString(R.string.icon_font_search)
            snippet.setIconCode(code)
            snippet.setIconBackground(data?.bgColor, data?.border)
            AtomicViewUtils.getColorFromData(snippet.context, data?.bgColor)?.let {
                backgroundColor = it
            }
            AtomicViewUtils.getColorFromData(snippet.context, data?.color)?.let {
                firstActionColor = it
                snippet.setFirstActionColor(firstActionColor)
            }
            snippet.setFirstActionVisibility(showFirstAction)
        }
    }

    override fun getSearchSource(): LocationSearchSource? {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    /**
     * The fragment state is checked once here and again inside the deferred block, since it may
     * change before the list runs the block.
     */
    override fun scrollToItem(actionData: ScrollToItemActionData) {
        val fragment = if (isAdded) this else null
        val hostActivity = fragment?.activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return
        val container = toroContainer ?: return
        AtomicViewUtils.executeOnRecyclerView(container) {
            if (isAdded) {
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    val dataPosition =
                            HomeRvDataFinder.findItemIndexById(actionData.id, universalAdapter.dataList)
                    // null, Integer.MIN_VALUE and -1 all mean not found; a found row marks the
                    // action consumed even when it has no view holder yet.
                    if (dataPosition != null &&
                                    dataPosition != Integer.MIN_VALUE &&
                                    dataPosition != -1
                    ) {
                        actionData.actionConsumed = true
                        val viewHolder: RecyclerView.ViewHolder? = toroContainer?.findViewHolderForAdapterPosition(dataPosition)
                        // Only a row with a bound view holder gets the ScrollToItemRunnable posted
                        // to its view.
                        if (viewHolder != null) {
                            viewHolder.itemView?.post(
                                    ScrollToItemRunnable(viewHolder, actionData, this@SearchV14Fragment, dataPosition)
                            )
                        }
                    }
                }
            }
        }
    }

    lateinit var rvScrollListener: RecyclerView.OnScrollListener

    /**
     * Hiding the page pauses the failure lottie.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            failureLottieView?.g()
        } else {
            failureLottieView?.pauseAnimation()
        }
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Event searches get a black status bar with refreshed icons; awards searches draw under
        // the status bar and pick scrolledStatusBar once scrollProgress is above 0.5. Example: a
        // null progress counts as 0 and gives primaryStatusBar (DARK).
        if (initModel?.searchType == SearchResultType.EVENTS) {
            ViewUtils.setStatusBarColor(
                    activity,
                    ResourceUtils.getColor(R.color.sushi_black)
            )
            activity?.let { StatusBarUtils.updateStatusBarIcons(it) }
        } else if (initModel?.searchType == SearchResultType.AWARDS) {
            getFromParent(StatusBarConfigHandler::class.java)?.applyStatusBarConfig(StatusBarConfig.OVERLAY)
            applyStatusBarStyle(
                    if ((scrollProgress ?: 0f) > 0.5f) scrolledStatusBar else primaryStatusBar
            )
        } else {
            applyStatusBarStyle(CurrentStatusBar.LIGHT)
        }
    }

    override fun shouldShowAerobarInFragment(): Boolean {
        return false
    }

    /**
     * Reads adapterLazy, which is lateinit, so it throws until adapterLazy is assigned.
     */
    val lazyUniversalAdapter: UniversalAdapter
        get() = adapterLazy.value

    /**
     * Returns the first "MIXED_PILLS" row's index, or -1 when there is none.
     */
    fun findMixedPillsIndex(): Int {
        universalAdapter.dataList.forEachIndexed { index, data ->
            if (data is ListTypeProvider && data.getListType() == "MIXED_PILLS") return index
        }
        return -1
    }

    fun trackVideoCompletion() {
        // Only a billboard whose media is a NetworkVideoData is tracked, and the collapsed flag
        // limits it to one event.
        val provider = searchViewModel.billBoardProvider.value
        (provider?.billboardInfo?.media?.mediaData as? NetworkVideoData)?.run {
            val elapsedDuration = videoView?.videoVM?.seekbarProgress?.currentPosition ?: 0L
            val totalDuration = videoView?.videoVM?.seekbarProgress?.duration ?: 0L
            // The elapsed time must be positive and no more than the duration. Example: 0 ms
            // elapsed sends nothing; 12000 of 30000 ms sends "completed" with var4 = 12000.
            if (!collapsed && elapsedDuration > 0 && elapsedDuration <= totalDuration) {
                collapsed = true
                UiKitUtils.trackVideoEvent(
                        this,
                        "completed",
                        mapOf("var4" to elapsedDuration)
                )
            }
        }
    }

    lateinit var adapterLazy: Lazy<UniversalAdapter>

    override fun userHasLoggedIn() {
        // Logging in reloads the page from its initial request.
        searchViewModel.getInitialData()
    }
    var bottomOverlay: LinearLayout? = null
    var bottomStartOverlayImage: ZRoundedImageView? = null
    var bottomStartOverlayTitle: ZTextView? = null
    var bottomStartOverlaySubtitle: ZTextView? = null
    var overlayContainer: FrameLayout? = null
    var pendingAction: ActionItemData? = null
    val lazyFifth: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }

    /**
     * Looks up views by id; several fields hold views of other roles: hintText and noResultsText
     * are the billboard title and subtitle, backIcon the billboard image, failureLottieView the
     * billboard lottie, emptyViewStub the video stub and errorViewStub the header-list stub.
     */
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
        headerRecyclerView = view?.findViewById(R.id.header_recycler_view)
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
        // micView is the toolbar's bottom separator, the view AppBarScrollHandler is built on.
        micView = view?.findViewById(R.id.toolbarBottomSeparator)
        bottomLayout = view?.findViewById(R.id.top_location_search_container)
        clearButton = view?.findViewById(R.id.location_search_root)
        // These three are looked up inside the location search root, not the whole view.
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
        resultsRecyclerView = emptyStateView?.findViewById(R.id.sticky_header_container_rv)
        headerContainer = emptyStateView?.findViewById(R.id.sticky_header_root)
        // bounceBackManager gets the list container here, so bounce-back needs initViews to have
        // run.
        bounceBackManager.recyclerContainer = toroContainer
    }

    override fun triggerBounceBack() {
        bounceBackManager.triggerBounceBack()
    }

    /**
     * Online with an empty message gives type 1; online with a message gives type -1 with the
     * no-results image and that message; offline gives type 0. The message field is always set,
     * with null stored as "".
     */
    fun getNoContentViewData(message: String?): NoContentViewData {
        val noContentViewLevel = NoContentViewData()
        if (NetworkUtils.isNetworkAvailable()) {
            if (TextUtils.isEmpty(message)) {
                noContentViewLevel.type = 1
            } else {
                noContentViewLevel.type = -1
                noContentViewLevel.image = NoContentViewImages.noResults
                noContentViewLevel.customMessage = message ?: ""
            }
        } else {
            noContentViewLevel.type = 0
        }
        noContentViewLevel.message = message ?: ""
        return noContentViewLevel
    }

    override fun handleRemoveSnippetItemAction(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        // Each id removes the first row with that id when its index lies in the data range; ids
        // with no match are skipped.
        removeSnippetItemActionData.snippetIds?.forEach { id ->
            val index = universalAdapter.dataList.indexOfFirst { data ->
                (data as? IdentifiableData)?.id == id
            }.takeIf { i -> i >= 0 && i < universalAdapter.getDataCount() }
            index?.let { idx ->
                universalAdapter.removeItemAt(idx)
                val items = universalAdapter.dataList
                // Reload the page once only the footer (or nothing) is left
                if (items.isEmpty() || items.size == 1 && items.last() is UniversalFooterViewRenderer.FooterData) {
                    searchViewModel.getInitialData()
                }
            }
        }
    }

    override fun getBounceBackValue(): Int = bounceBackManager.getBounceBackValue()

    override fun getLeftActionClickListener(): Function0<Boolean> {
        // The listener always returns true. A pending action with no context falls through to the
        // back handling, the same as having no pending action.
        return {
            // Resolve the pending action if there is one and a context; otherwise hand back to the activity
            pendingAction?.let { action ->
                context?.let { ctx ->
                    ActionItemResolver.resolve(
                        action,
                        context = ctx,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                    true
                }
            } ?: run {
                activity?.let { ListUtils.handleBack(it) }
                true
            }
        }
    }

    fun getArgbEvaluator(): ArgbEvaluator = lazyFifth.value

    /** The top bar's colours before the page scrolls (restored when it scrolls back), set from the header data. */
    var originalOrScrolledActionBarColor: Int = 0
    var originalOrScrolledStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT
    var originalOrScrolledBackgroundColor: Int = 0

    /** How far (px) the list moves before the top bar takes its scrolled look. */
    var dragDistanceThreshold: Int = 0

    /** The location bar's container and its background, once laid out ([isLocRendered]). */
    var locationSnippetContainer: View? = null
    var locationBackground: View? = null
    var isLocRendered: Boolean = false

    /** Whether the filter rail hides while the list scrolls. */
    var hideFiltersOnScroll: Boolean = false

    /** The back button's backing and icon colours, and whether the title is centred, as the header data gives them. */
    var backButtonBgColor: Int = 0
    var backButtonColor: Int = 0
    var isTitleCentered: Boolean = false

    /** Shows (or hides) the location bar's first action with [icon]'s glyph; a tap runs its click action. */
    fun configureFirstAction(show: Boolean, icon: NavigationIconData) {
        val snippet = locationSnippet ?: return
        snippet.setFirstActionVisibility(show)
        if (!show) return
        icon.code?.let { snippet.setIconCode(it) }
        snippet.setFirstActionClickListener { icon.clickAction?.let { handleActionClicked(it) } }
    }

    fun handleActionClicked(action: ActionItemData) {
        searchViewModel.handleClickAction(action)
    }

    /** The list keeps room at its end for the bottom bar while it shows. */
    /**
     * The picked tab's rows load: the tab rail is drawn again (its icons follow the pick) and the
     * page asks for the tab's rows (the next part of them when [isLoadMore]; from the start when
     * [shouldReset]).
     */
    fun updateTabIconsAndTabModalDataMap(isRefresh: Boolean, isLoadMore: Boolean, shouldReset: Boolean?, isSilent: Boolean) {
        // The last interacted tab row is redrawn when it is in range; a load-more asks for the
        // next page, otherwise the refresh is cold when shouldReset is true or isRefresh is set.
        val tabIndex = searchViewModel.findLastInteractedTabPosotion(universalAdapter.items)
        if (tabIndex in 0 until universalAdapter.dataSize()) universalAdapter.refreshItem(tabIndex)
        if (isLoadMore) searchViewModel.getLoadMoreData()
        else searchViewModel.refreshPageWithTabAndFilter(isCold = shouldReset == true || isRefresh)
    }

    fun updateRvBottomPadding() {
        val list = toroContainer ?: return
        // Example: a visible bottom bar 64 px tall gives the list 64 px of bottom padding; a
        // hidden one gives 0.
        val bottom = bottomBarContainer?.takeIf { it.visibility == View.VISIBLE }?.height ?: 0
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottom)
    }

    /**
     * A tap on the page's header (its location bar) when the header data has no action of its
     * own: it opens the location search, as a tap on the location does.
     */
    fun handleHeaderClick(fromHeaderAction: Boolean) {
        onLocationClicked()
    }

    /** Brings the row of the tab at [position] to the top of the list ([smooth]: scrolling to it). */
    fun scrollToTab(position: Int, smooth: Boolean) {
        // Negative positions are ignored; a jump places the row at the top with offset 0, and a
        // layout manager that is not a LinearLayoutManager gets no jump.
        if (position < 0) return
        if (smooth) toroContainer?.smoothScrollToPosition(position)
        else (toroContainer?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /** Insets stop at the page: it draws under the status bar. */
    fun consumeWindowInsets(v: View, insets: WindowInsets): WindowInsets =
        WindowInsets.CONSUMED

    /** The page's root applies the insets as a plain view does. */
    fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets =
        v.onApplyWindowInsets(insets)

    /** The header moved: the billboard video plays only while it is fully open. */
    fun onAppBarOffsetChanged() {
        if (appBarData?.currentState != AppBarStateChangeListener.State.EXPANDED) pauseVideo(false)
    }

    /** The header opened or closed: the billboard video resumes when it is fully open again. */
    fun onAppBarStateChanged() {
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) resumeVideoIfExpanded()
    }

    /** The search bar's filter icon runs its action. */
    fun onSearchBarFilterClicked(data: SearchBarData, filterActionData: FilterActionData?) {
        searchViewModel.handleClickAction(data.trailingIconData?.clickAction)
    }

    /** A tap on the (disabled) search bar opens the auto-suggestion page with its text, or runs the bar's other action. */
    fun onSearchBarClicked() {
        MultiClickListener(4, this, searchBar?.getText()).onClick(searchBar)
    }

    /** A tap on the location opens the location search. */
    fun onLocationClicked() {
        activity?.let { LocationSearchActivity.startForResult(it) }
    }

    /** The location bar's first action runs the search bar's action. */
    fun onFirstActionClicked() {
        searchViewModel.handleClickAction(searchBarData?.actionItemData)
    }

    fun searchIconChange(hide: Boolean?) {
        // Only an explicit true hides the icon; null shows it.
        searchBar?.setSearchIconVisibility(hide != true)
    }

    /** Rows kept from the last visit show until the page's own load answers. */
    fun cachedSearchResponse(items: List<UniversalRvData>?) {
        // Cached rows fill only an empty list, so they never replace rows that are already shown.
        if (!items.isNullOrEmpty() && universalAdapter.itemCount == 0) universalAdapter.setData(items)
    }

    fun pageBgColorLD(color: ColorData?) {
        // Nothing changes when the fragment has no context or the colour data does not resolve.
        val ctx = context ?: return
        ColorDataUtils.getColorFromData(ctx, color)?.let { mainFrame?.setBackgroundColor(it) }
    }

    fun headerData(data: AutoSuggestionStateProviderData?) {
        headerStateData = data
    }

    /** The auto-suggestion page's top-bar state, as the server last gave it. */
    var headerStateData: AutoSuggestionStateProviderData? = null

    /** Rows that stay below the search bar (shown in the header list; none hides it). */
    fun stickyHeaderBelowSearchBar(items: List<UniversalRvData>?) {
        // A null or empty list hides the header list; its adapter and layout manager are created
        // on first use and kept afterwards.
        val list = headerRecyclerView ?: return
        list.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        val rows = list.adapter as? UniversalAdapter ?: UniversalAdapter(createRenderers()).also {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = it
        }
        rows.setData(items.orEmpty())
    }

    /** Runs each accordion snippet's action that the view model sends. */
    suspend fun observeAccordionSnippetActionDataChannel() {
        // Suspends between actions and ends only when the channel closes or this scope is
        // cancelled.
        for (action in searchViewModel.accordionSnippetActionDataChannel) searchViewModel.handleClickAction(action)
    }

    /** The filter pills' texts changed: the pill rail draws them again. */
    fun filterPillsTextEvent() {
        pillView?.getAdapter()?.notifyDataSetChanged()
    }

    fun headerBgImageData(image: ImageData?) {
        // A null image hides the background image view.
        backgroundImage?.visibility = if (image == null) View.GONE else View.VISIBLE
        AtomicViewUtils.loadImage(backgroundImage, image, null)
        // Once laid out, the image is sized to cover the app bar and the search bar.
        backgroundImage?.post(DeferredActionRunnable(this, 5))
    }

    fun openLoginPageEvent() {
        CommonLib.openLoginPage(false, activity, "search", null)
    }

    /** Adds a row to the end of the list once its delay (ms) has passed. */
    fun itemToAddWithDelay(item: Pair<UniversalRvData, Long>?) {
        item ?: return
        // The isAdded check runs when the delay ends, not when it is posted. Example: a pair with
        // 1500 appends the row 1.5 s later, or never if the fragment is detached by then.
        delayHandler.postDelayed({ if (isAdded) universalAdapter.addData(listOf(item.first)) }, item.second)
    }

    override fun isFeatureEnabled(): Boolean = false

    override fun getLeftIconFont(): String = ResourceUtils.getString(R.string.icon_font_back)

    /**
     * Maps each retry payload to a request: FILTER_ERROR reapplies the filters, TAB_REFRESH_ERROR
     * refreshes the tab without a cold start, and any other payload (including SHIMMER and
     * PROGRESS) loads the next page.
     */
    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun onLoadMoreRequested(o: Any?) {
            when (o) {
                is HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR -> {
                    searchViewModel.getDataWithAppliedFilters()
                }
                is HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR -> {
                    searchViewModel.refreshPageWithTabAndFilter(false)
                }
                else -> {
                    searchViewModel.getLoadMoreData()
                }
            }
        }

        /**
         * The holder is given this provider so its retry action comes back to onLoadMoreRequested
         * above.
         */
        override fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder = HomeLoadMoreViewHolder(context, this)

        // The footer asks for more only while the view model reports hasMore.
        override fun hasMoreItems(): Boolean = searchViewModel.hasMore
    }

    companion object {
        /** A search's [result] came: [fragment] shows its state as it shows its view model's rows (nothing for null). */
        @JvmStatic
        fun onSearchDataChanged(fragment: SearchV14Fragment, result: SearchViewModel.SearchResult?) {
            // Null results are ignored; otherwise the state goes through handleResourceState.
            result ?: return
            fragment.handleResourceState(result.state)
        }

        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val SearchV14ItemObserver1: Int = 1

        /**
         * A 60% black colour that onViewInflated resolves into defaultTextColor and
         * backgroundColor.
         */
        val blackColor: ColorData = ColorData(
            type = "black",
            tint = "100",
            alpha = 0.6
        )

        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // A "v18" page type creates SearchV18Fragment, and every other value or a missing page
            // config creates this class; both read the model back in onCreate under
            // "KEY_SEARCH_INITMODEL".
            val pageType = model.pageConfig?.pageType
            // Pages configured as "v18" are served by the newer fragment
            val fragment = if (pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onItemUpdateEvent(fragment: SearchV14Fragment, event: Any?) {
            val adapter = fragment.universalAdapter
            // A null event throws here; the view model's handleItemUpdate decides how each matched
            // row changes.
            UniversalAdapterUpdater.updateItem(adapter, event!!, fragment.searchViewModel::handleItemUpdate)
        }

        // Shows the billboard (video, image or animation) with its texts, overlay, button and header list,
        // or hides it when the billboard has nothing to show.
        private fun updateBillboard(fragment: SearchV14Fragment, state: SearchViewModel.State?) {
            var shouldHide = true
            state?.billboardInfo?.let { billboard ->

                val imageUrl = billboard.image?.url
                val animationDataUrl = billboard.image?.animationData?.url

                val media = billboard.media

                // A billboard counts as present only with an image URL, any media, or an animation
                // URL; otherwise it falls through to the hide path below.
                if (!imageUrl.isNullOrEmpty() || media != null || !animationDataUrl.isNullOrEmpty()) {

                    fragment.imageTextSnippet?.visibility = View.GONE
                    fragment.contentFrame2?.background = null

                    val bbAR = billboard.image?.aspectRatio
                    val videoAR = (billboard.media?.mediaData as? NetworkVideoData)?.let {
                        it.aspectRatio
                    }
                    // The image's aspect ratio wins over the video's, with 1.5 as the default.
                    // Example: screen width 1080 and ratio 1.5 give a height of 720; ratio 2.0
                    // gives 540, truncated to an Int.
                    val imageAR = bbAR ?: videoAR ?: 1.5f
                    val bbHeight = (ViewUtils.getScreenWidth() / imageAR).toInt()

                    fragment.contentFrame2?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }

                    // Taps run the billboard's click action; without one the frame's tap listener
                    // is cleared.
                    val clickAction = billboard.clickAction
                    if (clickAction != null && fragment.contentFrame2 != null) {
                        fragment.contentFrame2?.setOnClickListener {
                            fragment.searchViewModel.handleClickAction(clickAction)
                        }
                    } else {
                        fragment.contentFrame2?.setOnClickListener(null)
                    }
                    fragment.backIcon?.layoutParams?.apply {
                        height = bbHeight
                    }
                    fragment.failureLottieView?.layoutParams?.apply {
                        height = bbHeight
                    }
                    fragment.tabContainer?.visibility = View.VISIBLE
                    fragment.dividerView?.visibility = View.VISIBLE
                    val mediaData = billboard.media?.mediaData
                    if (mediaData is NetworkVideoData) {
                        fragment.backIcon?.visibility = View.GONE
                        // A ViewStub leaves the hierarchy after it is inflated, so it is inflated
                        // only while videoView is null; onDestroyView sets it back to null for the
                        // next view.
                        if (fragment.videoView == null) {
                            val video = fragment.emptyViewStub?.inflate()
                            val videoView = video as? MediaSnippetType1VideoView
                            if (videoView != null) {
                                fragment.videoView = videoView
                            }
                        }

                        fragment.videoView?.let { videoView ->
                            videoView.visibility = View.VISIBLE
                            videoView.reset()
                            val layoutParam = videoView.layoutParams
                            layoutParam.height = bbHeight
                            videoView.layoutParams = layoutParam

                            videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility =
                                View.GONE
                            videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility =
                                View.GONE

                            // The billboard video keeps the screen free to sleep, does not take
                            // audio focus, and hides its bottom and play controls.
                            val videoData = MediaSnippetType1VideoData()
                            videoData.setShouldKeepScreenOn(false)
                            videoData.setShouldTakeAudioFocus(false)
                            videoData.setFrom(mediaData)
                            videoData.getSnippetVideoConfig()?.setShowMute(0)

                            val videoVM = MediaSnippetType1VideoVM(
                                videoView,
                                videoData, BillboardVideoInteractionListener(fragment)
                            )
                            videoVM.setItem(videoData)
                            videoView.setupVideoVMInteraction(videoVM)
                            videoView.setData(videoData)

                            // Playback starts only if the app bar is fully expanded at this
                            // moment.
                            fragment.resumeVideoIfExpanded()
                            UiKitUtils.trackEvent(mediaData, "impression", null, null, null)
                        }
                        fragment.updateLeftAction(true)
                    } else {
                        // A non-video billboard releases any earlier player and hides the video
                        // view.
                        fragment.videoView?.videoVM?.release()
                        fragment.videoView?.visibility = View.GONE
                        if (!animationDataUrl.isNullOrEmpty()) {
                            // The animation path only switches visibility on the main thread; an
                            // error hides the lottie view.
                            fragment.lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
                                fragment.failureLottieView?.visibility = View.GONE
                            }) {
                                fragment.backIcon?.visibility = View.GONE
                                fragment.failureLottieView?.visibility = View.VISIBLE
                            }
                        } else {
                            // The image URL comes from the billboard image or else from image
                            // media; the cross-fade settings come from the same places.
                            val imageUrl =
                                billboard.image?.url
                                    ?: (billboard.media?.mediaData as? ImageData)?.url
                            val lottieCrossFadeConfig =
                                (billboard.image?.crossFadeConfig
                                    ?: ((billboard.media?.mediaData as? ImageData)?.crossFadeConfig))?.toImageLoaderCrossFadeConfig()
                            fragment.backIcon?.visibility = View.VISIBLE
                            fragment.failureLottieView?.visibility = View.GONE
                            ZImageLoader.loadImage(
                                fragment.backIcon,
                                imageUrl,
                                AtomicUiUtils.getPlaceholder(
                                    billboard.image?.placeHolderColor,
                                    fragment.backIcon
                                ), lottieCrossFadeConfig
                            )
                        }
                        fragment.updateLeftAction(false)
                    }
                    AtomicUiUtils.setTextData(
                        fragment.hintText,
                        ZTextData.create(
                            26,
                            billboard.title,
                            colorAttr = android.R.attr.textColorPrimary
                        )
                    )
                    AtomicUiUtils.setTextData(
                        fragment.noResultsText,
                        ZTextData.create(
                            13,
                            billboard.subtitle,
                            colorAttr = android.R.attr.textColorSecondary
                        )
                    )

                    fragment.hintText?.gravity =
                        billboard.title?.alignment?.let { AtomicUiUtils.getGravity(it) } ?: Gravity.START
                    fragment.noResultsText?.gravity =
                        billboard.subtitle?.alignment?.let { AtomicUiUtils.getGravity(it) } ?: Gravity.START


                    // The text container is hidden when both title and subtitle are empty, and
                    // otherwise painted with the billboard colour or grey 050.
                    if (billboard.title?.text.isNullOrEmpty() && billboard.subtitle?.text.isNullOrEmpty()) {
                        fragment.voiceContainer?.visibility = View.GONE
                    } else {
                        fragment.voiceContainer?.visibility = View.VISIBLE
                        fragment.voiceContainer?.setBackgroundColor(
                            fragment.context?.let {
                                AtomicUiUtils.getColor(it, billboard.bgColor)
                                    ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                            } ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                        )
                    }

                    val header = billboard.overlayData
                    // The bottom-start overlay shows an image, a white title and a subtitle; its
                    // container gravity defaults to bottom-start when no alignment is given.
                    if (header != null) {
                        fragment.headerContainer?.visibility = View.VISIBLE

                        fragment.headerImage?.let {
                            ImageLoadUtils.setImage(
                                header.bottomStartImage, it,
                                R.dimen.size24, null
                            )
                        }

                        AtomicUiUtils.setTextData(
                            fragment.titleText,
                            ZTextData.create(
                                58,
                                header.bottomStartTitle,
                                textColorRes = R.color.sushi_white
                            )
                        )

                        // With a suffix icon, the title's drawables are cleared and its text
                        // rebuilt with the icons, coloured by the icon colour, else the title
                        // colour, else white.
                        if (!header.bottomStartTitle?.suffixIcon?.code.isNullOrEmpty() &&
                            fragment.titleText?.context != null
                        ) {
                            fragment.titleText?.setTextDrawableStart(null)
                            fragment.titleText?.setTextDrawableEnd(null)
                            fragment.titleText?.let { titleView ->
                                val context = titleView.context
                                val textColor = AtomicUiUtils.getColor(context, header.bottomStartTitle?.color)
                                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                                val iconColor =
                                    AtomicUiUtils.getColor(context, header.bottomStartTitle?.suffixIcon?.color)
                                        ?: AtomicUiUtils.getColor(context, header.bottomStartTitle?.color)
                                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                                titleView.text = AtomicUiUtils.getTextWithIcons(
                                    context,
                                    titleView.text,
                                    textColor,
                                    header.bottomStartTitle?.suffixIcon?.code,
                                    header.bottomStartTitle?.prefixIcon?.code,
                                    titleView.textSize,
                                    true,
                                    listOf(iconColor)
                                )
                            }
                        }

                        AtomicUiUtils.setTextData(
                            fragment.subtitleText,
                            ZTextData.create(
                                58,
                                header.bottomStartSubtitle1,
                                textColorRes = R.color.sushi_white
                            )
                        )

                        fragment.titleText?.gravity =
                            AtomicUiUtils.getGravity(header.bottomStartTitle?.alignment)
                        fragment.subtitleText?.gravity =
                            AtomicUiUtils.getGravity(header.bottomStartSubtitle1?.alignment)

                        fragment.headerContainer?.gravity = if (header.alignment.isNullOrEmpty()) {
                            Gravity.BOTTOM or Gravity.START
                        } else {
                            AtomicUiUtils.getGravity(
                                header.alignment
                            )
                        }

                    } else {
                        fragment.headerContainer?.visibility = View.GONE
                    }

                    val bottomAnimatedButton = billboard.bottomAnimatedButton
                    // The animated button shows only when the billboard has one.
                    if (bottomAnimatedButton != null) {
                        fragment.gameButton?.visibility = View.VISIBLE
                        fragment.gameButton?.setData(bottomAnimatedButton)
                    } else {
                        fragment.gameButton?.visibility = View.GONE
                    }

                    val headerSnippet = billboard.headerItem
                    // A NORMAL load clears the header rows; rows are added only outside load-more
                    // and only into an empty list, so a later page does not add the header twice.
                    if (fragment.searchViewModel.requestType == RequestType.NORMAL) {
                        fragment.billboardHeaderAdapter.items.clear()
                    }
                    if (fragment.searchViewModel.requestType != RequestType.LOAD_MORE && fragment.billboardHeaderAdapter.items.isEmpty()) {
                        fragment.suggestionsRecyclerView?.visibility = View.GONE
                        (headerSnippet?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let setupHeaderList@{
                            // The header list stub is inflated at most once; when inflation yields
                            // no ZTouchInterceptRecyclerView, this block is left.
                            if (fragment.suggestionsRecyclerView == null) {
                                val recyclerView =
                                    fragment.errorViewStub?.inflate() as? ZTouchInterceptRecyclerView
                                        ?: return@setupHeaderList
                                fragment.suggestionsRecyclerView = recyclerView
                            }
                            // The adapter, layout manager, decorations and view pool are set only
                            // the first time the list has no adapter.
                            if (fragment.suggestionsRecyclerView?.adapter == null) {
                                fragment.suggestionsRecyclerView?.adapter = fragment.billboardHeaderAdapter
                                fragment.suggestionsRecyclerView?.let { recyclerView ->
                                    recyclerView.adapter = fragment.billboardHeaderAdapter
                                    val layoutManager = object : LinearLayoutManager(recyclerView.context) {}
                                    layoutManager.recycleChildrenOnDetach = true
                                    recyclerView.layoutManager = layoutManager
                                    recyclerView.setHasFixedSize(true)
                                    recyclerView.addItemDecoration(
                                        SpacingItemDecoration(
                                            BillboardHeaderSpacingConfiguration(fragment.billboardHeaderAdapter)
                                        )
                                    )
                                    recyclerView.addItemDecoration(
                                        SnippetItemDecoration(BillboardDecorationProvider(fragment, recyclerView))
                                    )
                                    recyclerView.addItemDecoration(
                                        SnippetOffsetDecoration(BillboardOffsetProvider(fragment))
                                    )
                                    fragment.billboardHeaderAdapter.setRecyclerViewPool(RecyclerView.RecycledViewPool())
                                }
                            }
                            // Adding header rows posts a reload of the main list on the toolbar,
                            // so the reload runs after the current pass.
                            fragment.toolbar?.post {
                                fragment.reloadAdapterData()
                            }
                            fragment.suggestionsRecyclerView?.visibility = View.VISIBLE
                            fragment.billboardHeaderAdapter.addData(
                                SnippetCurator.curateSnippets(listOf(headerSnippet))
                            )
                        }
                    }
                    shouldHide = false
                }
            }
            if (shouldHide) {
                fragment.contentFrame2?.let { TransitionManager.beginDelayedTransition(it, null) }
                // Without header rows the whole billboard container goes; with them, only the
                // media and texts are hidden and the header list stays.
                if (fragment.billboardHeaderAdapter.items.isEmpty()) {
                    fragment.tabContainer?.visibility = View.GONE
                } else {
                    fragment.voiceContainer?.visibility = View.GONE
                    fragment.failureLottieView?.visibility = View.GONE
                    fragment.backIcon?.visibility = View.GONE
                    fragment.videoView?.visibility = View.GONE
                    fragment.headerContainer?.visibility = View.GONE
                    fragment.suggestionsRecyclerView?.visibility = View.VISIBLE
                }
                fragment.dividerView?.visibility = View.GONE
                // Each check compares with false, so a null banner flag does not collapse the app
                // bar; the bar collapses only when both flags are false and no header rows exist.
                if (fragment.searchViewModel.isBannerSnippetDataPresent == false
                    && fragment.searchViewModel.isBannerHeaderSnippetDataPresent == false
                    && fragment.billboardHeaderAdapter.items.isEmpty()
                ) {
                    fragment.appBarLayout?.setExpanded(false)
                }
                fragment.updateLeftAction(false)
            }
        }
    }
}
