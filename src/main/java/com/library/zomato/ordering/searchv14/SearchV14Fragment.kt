package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.a
import androidx.room.s
import com.google.android.material.appbar.AppBarLayout
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationObserver
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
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
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.BottomSheetActionHandler
import com.zomato.ui.lib.data.action.ClickActionHandler
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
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
import kotlinx.coroutines.i1
import kotlinx.coroutines.w1

/**
 * A single class implements many listener and handler interfaces. Each override added for one of
 * them must keep the signature its interface expects. It is open, and newInstance returns the
 * subclass SearchV14Fragment for "v18" pages.
 */
open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.SearchViewModelInteraction,
    BaseFragmentInteraction,
    LocationFetcherCommunicator,
    ClickActionHandler, SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentLifecycleHelper, SnippetInteractionProvider,
    CoroutineScope, StickyHeaderHelper.StickyHeaderListener, VoiceListeningBottomsheet.VoiceListeningListener,
    ToggleActionHandler, AutoScrollListener, PageInteractionProvider,
    ViewInteractionProvider, RefreshActionHandler, BottomSheetActionHandler, ScrollActionHandler,
    ActionItemListener {

    protected var mainFrame: FrameLayout? = null
    val animController: BaseAnimControllerImpl = BaseAnimControllerImpl()
    protected val bounceBackManager: BounceBackManagerImpl = BounceBackManagerImpl()

    /**
     * This is required by CoroutineScope. Coroutines launched from this fragment take their
     * dispatcher and job from this context.
     */
    override val coroutineContext: CoroutineContext

    var appBarLayout: AppBarLayout? = null

    private var coordinatorLayout: CoordinatorLayout? = null
    var toolbar: Toolbar? = null
    protected var contentView: View? = null

    private var backIcon: AppCompatImageView? = null
    var clearButton: View? = null
    private var voiceContainer: LinearLayout? = null
    private var goldToggle: GoldToggleController? = null
    var searchBar: VSearchBar? = null
    var searchBarData: SearchBarData? = null
    protected var dividerView: View? = null

    private var stickyHeader: StickyHeadContainer? = null
    private var headerLayout: LinearLayout? = null
    private var placeholderView: View? = null
    private var headerContainer: LinearLayout? = null
    private var headerImage: ZRoundedImageView? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var headerFrame: FrameLayout? = null

    private var appBarData: TabConfigData? = null
    private var statusTag: ZTag? = null
    private var tabContainer: LinearLayout? = null
    private var pillView: HorizontalPillView? = null
    private var tabSnippet: TabSnippetType3? = null
    private var tabSnippetType4: ZTabSnippetType4? = null
    private var tabSnippetType5: ZTabSnippetType5? = null
    private var tabSnippetType6: ZTabSnippetType6? = null
    private var offerTabSnippet: ZTabSnippetType5? = null
    private var bottomBarContainer: LinearLayout? = null
    /**
     * A null list means no story piggyback data was received, while an empty list means data
     * arrived with no entries.
     */
    private var storyPiggybackList: List<ZStoryPiggybackData>? = null
    private var autoSuggestionPageSource: AutoSuggestionPageSource? = null
    var placeHolderText: String? = null
    private var imageTextSnippet2: ZV2ImageTextSnippetType59? = null
    private var bannerSnippetData: V2ImageTextSnippetDataType17? = null
    private var backgroundImage: ZRoundedImageView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    private var storySnippets: List<StorySnippet>? = null

    private var imageTextSnippet: ZV2ImageTextSnippetType53? = null
    private var expandCollapseLayout: ZExpandCollapseLayout? = null
    private var lottieView: ZLottieAnimationView? = null
    private var headerLottieView: ZLottieAnimationView? = null
    private var contentFrame: FrameLayout? = null
    private var aeroBarFrame: FrameLayout? = null
    private var emptyStateView: View? = null
    private var headerSnippet: GenericHeaderSnippet? = null
    private var placeholderSpace: Space? = null
    private var resultsRecyclerView: ZTouchInterceptRecyclerView? = null
    private var headerRecyclerView: ZTouchInterceptRecyclerView? = null
    protected var secondarySearchBar: VSearchBar? = null

    private var avatarImage: ZRoundedImageView? = null
    private var micView: View? = null

    private var filterContainer: LinearLayout? = null
    /**
     * Holds the handle of a running search. It is null when no search has been started.
     */
    var searchJob: w1? = null
    val scrollDirectionListener: ScrollDirectionListener

    var snippetResponse: SnippetResponseData? = null

    var toroContainer: Container? = null
    /**
     * This is a pixel height, and 0 is its value before any measurement.
     */
    var expandedHeight: Int = 0
    var collapsed: Boolean = false

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var initModel: SearchV14Activity.InitModel? = null

    /**
     * A job handle kept separately from searchJob. The two are distinct fields and should not be
     * confused.
     */
    private var job: i1? = null

    private var bottomLayout: LinearLayout? = null

    private var noResultsText: ZTextView? = null
    private var emptyStateSubtitle: ZTextView? = null

    /**
     * These three status-bar states are lateinit. Reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scrolledStatusBar: CurrentStatusBar
    private lateinit var defaultStatusBar: CurrentStatusBar
    private lateinit var expandedStatusBar: CurrentStatusBar
    var pauseHelper: PauseHelper? = null

    private val stickyHeaderLogicHandler: SearchStickyHeaderLogicHandler

    private var bannerFrame: FrameLayout? = null
    private var searchBarFrame: FrameLayout? = null
    private var headerStub: ViewStub? = null
    private var footerStub: ViewStub? = null
    private var actionItemData: ActionItemData? = null
    /**
     * Null means the search bar position and height have not been recorded yet. Zero is a real
     * measured value, so it must not be used to mean "unset".
     */
    private var initialSearchBarY: Float? = null
    private var initialSearchBarHeight: Float? = null
    /**
     * Tracks whether searchBarAnimator is running. If it is not reset when the animation ends or
     * is cancelled, later checks will see a stale true.
     */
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
    /**
     * Starts false, so code that depends on this being the first load must set it explicitly.
     */
    private var isFirstLoad: Boolean = false

    private val searchResultsObserver: SearchResultsObserver
    private val searchStateObserver: SearchStateObserver
    private val cartPageObserver: CartPageObserver
    /**
     * These are declared as Lazy<*>, so the element type is erased here. Each value must be cast
     * to its concrete type at the point of use.
     */
    private val viewModelDelegate: Lazy<*>
    private val adapterDelegate: Lazy<*>
    private val headerAdapterDelegate: Lazy<*>
    private val pillAdapterDelegate: Lazy<*>
    private val observerDispatcher: ObserverDispatcher2
    private val stickyAdapterDelegate: Lazy<*>

    private val defaultPadding: Int
    private var toolbarHeight: Int = 0
    private var appBarOffset: Int = 0
    private var lastVerticalOffset: Int = 0
    private var pillViewHeight: Int = 0
    private var tabHeight: Int = 0
    /**
     * The minimum and maximum scroll thresholds are separate vals. Any logic comparing a scroll
     * offset against them assumes the minimum is not above the maximum.
     */
    private val minScrollThreshold: Int
    private val maxScrollThreshold: Int
    private var statusBarHeight: Int = 0
    private var searchBarHeight: Int = 0
    private var scrollY: Int = 0
    /**
     * Also lateinit. It must be assigned before first use, unlike mainHandler, which is a val.
     */
    private lateinit var handler: Handler
    private var isPageLoaded: Boolean = false
    private var stickyHeaderPosition: Int = 0
    private val roomCallback: s
    /**
     * A ratio stored as Float. Multiplying it with an Int height yields a Float, which needs
     * explicit rounding or truncation back to Int.
     */
    private val scrollThresholdRatio: Float

    private val scrollCallback: ScrollCallback
    private val actionSheetObserver: ActionSheetObserver
    private val chooseStationObserver: ChooseStationObserver
    private val headerAlphaThreshold: Float
    /**
     * Maps a reflected Type to a no-argument action. A Type with no entry returns null from the
     * map lookup, and a repeated key replaces the earlier action.
     */
    private val typeActionMap: HashMap<Type, () -> Unit>
    private val layoutChangeCallback: LayoutChangeCallback
    private val pageChangeCallback: PageChangeCallback
    private val mainHandler: Handler
    private val coreAppCallback: a
    private val itemDecorationCallback: ItemDecorationCallback

    companion object {

        /**
         * This is a shared instance on the companion object, so every user sees the same ColorData
         * object. Alpha 0.6 on the "black" color at shade "100" makes it 60% opaque.
         */
        val blackColor: ColorData = ColorData(
            color = "black",
            shade = "100",
            alpha = 0.6
        )

        /**
         * Builds the fragment for an InitModel and always stores that model in the arguments under
         * "KEY_SEARCH_INITMODEL". A null pageConfig or pageType falls to the else branch, so only
         * the exact string "v18" selects SearchV18Fragment. Any other value, including a different
         * case such as "V18", gives a plain SearchV14Fragment.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val pageType = model.pageConfig?.pageType
            // Pages configured as "v18" are served by the newer fragment
            val fragment = if (pageType == "v18") {
                // The declared return type stays SearchV14Fragment. Callers therefore get the
                // subclass through the base type, and nothing in newInstance lets them tell which
                // one was built.
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            // putSerializable requires InitModel to be Serializable. The key string must match
            // whatever reads the arguments back, so renaming it on one side only loses the model.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            // Arguments are set before the fragment is returned, so they exist before it is
            // attached. This lets the platform recreate the fragment from the same Bundle.
            fragment.arguments = bundle
            return fragment
        }
    }

}
