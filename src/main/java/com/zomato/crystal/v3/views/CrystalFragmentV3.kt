/*
 * Drives an order-tracking page as a fragment. onViewCreated looks up every view, builds a
 * CrystalFragmentV3VMImpl through its factory and wires dozens of view-model LiveData streams to
 * those views, to helper observers and to its own methods. A top fragment and a bottom-sheet
 * fragment are added as children. The app bar (masthead) opens or closes from header taps, the
 * toggle button and scroll gestures over the sheet. onAttach requires a CrystalActivityInteraction
 * host, onStart and onStop measure the time spent away through a negated stamp, and onDestroy
 * stops polling, live updates, receivers, posted callbacks and the coroutine scope.
 */
package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.aod.AodManager
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseinterface.LifecycleEventListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalRefreshEvent
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.OrderStatusUpdateEvent
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.crystal.util.CrystalFragmentInteraction
import com.zomato.crystal.util.CrystalHeaderInteraction
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.util.CrystalSpacingConfigurationProviderV2
import com.zomato.crystal.util.PipUtils
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.RiderMovementTracker
import com.zomato.crystal.util.getCrystalRendererList
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.viewmodel.CrystalV3ViewModel
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.crystal.view.snippets.viewholder.ScratchCardAnimationProvider
import com.zomato.crystal.viewmodel.CrystalInteractionViewModel
import com.zomato.crystal.viewmodel.CrystalMapViewModel
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.animateAppBarExpand
import com.zomato.ui.atomiclib.utils.applyStatusBarPadding
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionListener
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBgDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBgProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.scratchcard.DismissScratchCardAnimationData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar

import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.math.abs

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts its child fragments (the bottom sheet and the support page) and takes header callbacks. It
 * fans snippet updates out to its children, provides scratch-card views and listens for in-app
 * update states. It is also its own coroutine scope, so coroutines launched on it run on the main
 * thread until onDestroy cancels the job.
 */
class CrystalFragmentV3 :
    BaseFragment(),
    CrystalFragmentInteraction,
    InstallStateUpdatedListener,
    CoroutineScope,
    CrystalBottomSheetFragmentV2.CrystalBottomSheetHost,
    CrystalHeaderInteraction,
    UpdateSnippetActionListener,
    CrystalSupportPageFragment.CrystalSupportPageHost,
    LifecycleEventListener,
    ScratchCardAnimationProvider {
    /**
     * Each fragment gets its own Job, so cancelling this context in onDestroy cancels every
     * coroutine launched through this scope, such as the order-placed sound's delay.
     * Dispatchers.Main keeps those coroutines on the UI thread, where views and the media player
     * are touched.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main
    /**
     * Set in onAttach, which throws unless the host context implements the interface, and cleared
     * in onDetach. It is therefore non-null only between those two callbacks.
     */
    private var crystalActivityInteraction: CrystalActivityInteraction? = null

    /**
     * Registered with LocalBroadcastManager in onActivityCreated for the action_refresh_crystal
     * action and unregistered in onDestroy. Every broadcast it receives reloads the page as a
     * non-first load, whatever extras the intent carries.
     */
    private val refreshReceiver = CallbackReceiver {
        refreshCrystal("crystal_fragment_refresh_receiver", false)
    }
    /**
     * mainHandler carries this fragment's own delayed UI steps: alert hides, delayed header
     * transitions, timeline height reports and the loader dismiss. It is exposed to the observer
     * pieces as handler. onDestroy removes every callback from it, so nothing posted here runs
     * after destroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A second main-looper handler, open for other code to post on; onDestroy clears its callbacks
     * as well.
     */
    val delayHandler = Handler(Looper.getMainLooper())

    /** The view floating over the page (a pill or banner), hidden a moment after the page asks. */
    var floatingView: View? = null

    /** The order's summary snippet (type 6) at the page's top: its title, subtitle, right tag and divider. */
    var snippetContainer: View? = null
    var snippetDivider: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var rightTagView: ZTextView? = null
    private var pendingCounter: Int = 0
    private val marginSmall = 10f
    private val marginMedium = 15f
    private val marginLarge = 16f
    /**
     * The last colour passed to applyStatusBarColor. resetStatusBar repaints with it and
     * getFallbackColor returns it; while it is still null, resetStatusBar uses the
     * status_bar_color resource.
     */
    private var statusBarColor: Int? = null
    private val transitionDelay = 200L
    private val fadeDuration = 100L
    private val slideDelay = 200L
    /**
     * Found by id in onViewCreated. onPause and onResume pass it lifecycle events only while the
     * masthead is expanded, so a collapsed gallery is never told to pause or resume.
     */
    private var carouselGalleryView: BaseGalleryView? = null

    /**
     * What the app bar's scroll drives: the header (its container and view), its media gallery,
     * the collapsed toolbar's background, the back icon, and whether the bar is between its ends.
     */
    val headerContainer: View? get() = crystalHeaderView
    val headerView: CrystalHeaderView? get() = crystalHeaderView

    /** What the observer pieces drive: the timeline's adapter, the bottom sheet's container, the bottom lottie and the crystal snippet. */
    val rv: UniversalAdapter? get() = adapter2
    val bottomSheetContainer: FrameLayout? get() = bottomSheetFragmentContainer
    @get:JvmName("lottieViewValue") val lottieView: ZLottieAnimationView? get() = bottomLottieView
    var crystalSnippetView: CrystalSnippetType1? = null
    val galleryView: BaseGalleryView? get() = carouselGalleryView
    val collapsedToolbarBackground: View? get() = toolbar
    val backIcon: ZIconFontTextView? get() = toolbarArrowBack
    var isAppBarInTransition = false

    /** What the header observer (CrystalFragmentV3ObserveLiveData16) drives, and the animation urls it last loaded. */
    val headerIconView: ZIconFontTextView? get() = headerIcon
    val subtitle2View: ZTextView? get() = headerSubtitle2
    val subtitle3View: ZTextView? get() = headerSubtitle3
    val bottomAnimationView: ZLottieAnimationView? get() = bottomLottieView
    val bgAnimationView: ZLottieAnimationView? get() = bgLottieView
    var bottomAnimationUrl: String? = null
    var bgAnimationUrl: String? = null
    val pillWrapper: View? get() = refreshPillContainer
    val pillContainer: View? get() = headerPillContainer
    val leftPillContainer: View? get() = leftPillView
    val rightPillContainer: View? get() = rightPillView
    val leftPillImage: ZRoundedImageView? get() = leftPillImageView
    val rightPillImage: ZRoundedImageView? get() = rightPillImageView
    val leftPillTitle: ZTextView? get() = leftPillTextView
    val rightPillTitle: ZTextView? get() = rightPillTextView
    val refreshIconView: ZIconFontTextView? get() = refreshButton
    val headerBackgroundView: View? get() = rootView
    val toolbarContainer: View? get() = toolbar

    /** The toolbar's sides (the back icon, the refresh pill) and its centre (the header texts, and the shimmer shown in their place), kept centred between the sides. */
    val startView: View? get() = toolbarArrowBack
    val endView: View? get() = refreshPillContainer
    val centerView: View? get() = headerSubtitleContainer
    val centerLayout: View? get() = toolbarShimmerView
    val pipContainer: View? get() = pipBottomView

    /** The header pill's state last styled; whether the first header binding waits to animate the header; the header icon's size (dip). */
    var pillState: String? = null

    /** The view a tooltip waits on ([tooltipAnchor]) and the container it shows in ([tooltipContainer]). */
    var tooltipAnchor: View? = null
    var tooltipContainer: View? = null

    /** How long (ms) a tooltip waits on its anchor before it shows, so that it comes after the page has settled. */
    val tooltipDelay: Long = 1000L
    var shouldDelayHeaderBinding = true
    val iconTextSize = 14f

    /** The bar under the bottom sheet (the picture-in-picture bottom view): a scratch card's target sits above it. */
    val bottomContainerView: View? get() = pipBottomView

    /** The main-thread handler the observer pieces post their delayed steps on (cleared on destroy). */
    val handler: Handler get() = mainHandler

    /** The screen's height in pixels. */
    val screenHeight: Int get() = getScreenHeight()

    /** Hears that the order's live updates connected or dropped: the page fetches the order again, so nothing sent meanwhile is missed. */
    fun interface PageEventListener {
        fun onEvent()
    }

    /**
     * Never null even though its type allows null. Each call reloads the order as a non-first load
     * and tags the reload with the source crystal_mqtt_state.
     */
    val eventListener: PageEventListener? = PageEventListener { refreshCrystal("crystal_mqtt_state", false) }
    private var orderSwitcherView: LinearLayout? = null
    var toolbar: Toolbar? = null
    private var appBar: AppBarLayout? = null
    private var crystalHeaderView: CrystalHeaderView? = null
    private var rootView: ConstraintLayout? = null
    /** The page's root layout, which holds all its content (null before the view is made). */
    val contentView: View? get() = rootView
    private var bgLottieView: ZLottieAnimationView? = null
    internal var bgImageView: ZRoundedImageView? = null
    private var toolbarShimmerView: ShimmerView? = null
    private var parentOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var pipTopZLogo: ZRoundedImageView? = null
    private var pipBottomView: LinearLayout? = null
    private var fragmentContainerView: LinearLayout? = null
    private var fragmentAlphaOverlay: View? = null
    private var ordersRecyclerView: ZTouchInterceptRecyclerView? = null
    private var timelineRecyclerView: ZTouchInterceptRecyclerView? = null
    private var toolbarArrowBack: ZIconFontTextView? = null
    private var timelineContainer: ConstraintLayout? = null
    private var headerTimelineSeparator: ZSeparator? = null
    private var orderStatusTitle: ZTextView? = null
    private var orderStatusSubtitle: ZTextView? = null
    private var timelineDelaySnippetTitle: CrystalSnippetV2Type1? = null
    var headerSubtitle: ZTextView? = null
    private var headerSubtitleContainer: ConstraintLayout? = null
    private var headerIcon: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null

    /** The caption under the header's subtitle, and the header texts' sizes (dip). */
    var headerCaption: ZTextView? = null
    val headerTitleSize = 14f
    val headerSubtitleSize = 20f
    val headerCaptionSize = 12f
    private var headerSubtitle2: ZTextView? = null
    private var rightButtonV3: ZButton? = null
    private var headerPillContainer: LinearLayout? = null
    private var refreshButton: ZIconFontTextView? = null
    internal var refreshButtonContainer: FrameLayout? = null
    private var refreshPillContainer: LinearLayout? = null
    private var refreshAlertTitle: ZTextView? = null
    private var refreshAlertContainer: FrameLayout? = null
    private var infoAlertTitle: ZTextView? = null
    private var centreLottieLayout: LinearLayout? = null
    private var centreLottieText: ZTextView? = null
    private var centreLottieView: ZLottieAnimationView? = null
    private var counterView: ZCounterSnippetType1? = null
    private var blurTimelineImage: ZRoundedImageView? = null
    private var topTrackerTitle: ZTextView? = null
    private var topTrackerSubtitle: ZTextView? = null
    private var topTrackerRightTag: ZTextView? = null
    private var bottomSheetFragmentContainer: FrameLayout? = null
    private var shimmerViewBottomSheet: ShimmerView? = null
    private var orderSwitcherViewTitle: ZTextView? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Host for views attached at run time: getScratchCardView and getLottieView add their views
     * here, and the touch layer inside it feeds the gesture detector.
     */
    protected var rootConstraintLayout: ConstraintLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var separator: ZSeparator? = null
    private var shimmerCrystalLayout: View? = null
    private var toolbarLayout: View? = null
    private var topTracker: View? = null
    private var centerSecondaryTitle: ZTextView? = null
    private var centerSecondarySubtitle: ZTextView? = null
    private var leftPillImageView: ZRoundedImageView? = null
    private var leftPillTextView: ZTextView? = null
    private var rightPillImageView: ZRoundedImageView? = null
    private var rightPillTextView: ZTextView? = null
    private var leftPillView: LinearLayout? = null
    private var rightPillView: LinearLayout? = null
    internal var pillSeparator: View? = null
    private var headerSubtitle3: ZTextView? = null
    private var fullPageLottie: ZLottieAnimationView? = null
    private var bottomLottieView: ZLottieAnimationView? = null
    private var loaderWithText: View? = null
    /** The page's loader and its shimmer, shown while the page loads (ObserverDispatcher case 21). */
    val loaderView: View? get() = loaderWithText
    var isLoaderShown = false
    val shimmerLayout: ShimmerView? get() = shimmerViewBottomSheet
    private var nestedView: NestedScrollView? = null

    /**
     * The value dpToPx returns for 10, negated. It is computed once, when the fragment instance is
     * built.
     */
    private val marginNegative: Float = dpToPx(10f) * -1f
    /**
     * Holds the negation of the client's tracking flag as it was last read, and stays null until
     * the first read. onResume compares it with the current flag and reloads the page when
     * tracking was switched on or off while the screen was away.
     */
    private var lastTrackingState: Boolean? = null

    /**
     * One shared observer instance, so playOrderPlacedLottie can remove it while the success
     * animation plays and add it back afterwards. Observing the same observer again with the same
     * owner is ignored by LiveData, so the repeated observe calls do not deliver twice.
     */
    private val crystalResponseObserver = CrystalResponseObserver()

    /**
     * Set in onViewCreated from the sheet container and replaced each time animateBottomSheet
     * runs. Many callbacks read its state: scratch-card coordinates, the header transition and the
     * gesture detector.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    var snippetInteractionProvider: CrystalSnippetInteractionProviderV2Impl? = null
    /**
     * True from the start of a peek-height animation in animateBottomSheet until its end callback.
     * A call made meanwhile returns at once, so two peek animations never run together.
     */
    private var isAnimating = false
    /**
     * The screen height less the action bar height, fixed in onViewCreated. setupBottomSheet gives
     * the sheet's content exactly this height.
     */
    private var bottomSheetBaseHeight = 0

    private val shimmerObserver = ShimmerObserver(0)

    /**
     * The value dpToPx returns for 50. When the success data carries a counter snippet, the centre
     * lottie and its secondary texts are moved down by this amount; otherwise they are reset to 0.
     */
    private val verticalOffset: Float = dpToPx(50f)

    /**
     * Built in onViewCreated to fade the order-switcher's dim overlay from 0.75 to 0 over
     * fadeDuration (100 ms), with AlphaOverlayAnimatorListener attached.
     */
    private var alphaAnimator: ObjectAnimator? = null

    // Set when the fragment stops while in picture-in-picture, so the header is refreshed on return
    private var pendingPipRefresh = false
    private var gestureDetector: GestureDetectorCompat? = null

    private var hasPendingFlag = false
    private var mastheadUpdated = false
    private var lastSource: String? = null
    private var isFirstResume = true
    private var previousOrderId: String? = null
    private var previousResId: String? = null
    private var previousBottomSheetState: Int? = null

    /**
     * The last status-bar style applied, which resetStatusBar applies again. It starts as DARK,
     * but onViewCreated sets LIGHT before any observer can change it.
     */
    internal var statusBarStyle: CurrentStatusBar = CurrentStatusBar.DARK

    private val firstDelay = 500L

    /**
     * The length (1500 ms) of the centre lottie's scale step in the order-success sequence.
     */
    private val secondDelay = 1500L

    /**
     * The loader-dismiss observer hides the loader only when the value it gets equals this tag;
     * any other tag is ignored.
     */
    private val dismissLoaderTag = "dismiss_loader"

    private val refreshTransitionDuration = 400L

    private val refreshAlertDelay = 500L

    /**
     * Created in onViewCreated only when a context is present, which is why almost every use is a
     * safe call. get() returns it for every view-model type requested.
     */
    internal var viewModel: CrystalV3ViewModel? = null
    private var adapter: UniversalAdapter? = null
    private var adapter2: UniversalAdapter? = null
    internal var appUpdateManager: AppUpdateManager? = null
    /**
     * Created for the order-placed sound. releaseMediaPlayer stops and frees it, both on pause and
     * three seconds after the sound starts.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The top system-window inset from the last insets delivered to the root view. It stays null
     * until the first insets arrive, and updateBottomSheetMaxHeight treats null as 0.
     */
    var topInset: Int? = null
    /**
     * Built when the success animation starts and the data has an address duration; onStop cancels
     * it.
     */
    private var successAnimatorSet: AnimatorSet? = null
    /**
     * Set from both the refreshing state and the polling flag. While it is true, each finished
     * non-one-shot spin of the refresh icon starts another, so the icon keeps turning until it
     * turns false.
     */
    private var isRefreshing = false
    /**
     * When a non-one-shot spin of the refresh icon last ended with no refresh under way (ms).
     * onRefreshClicked measures the button's delay from this stamp. It is 0 until then, so on a
     * first tap the elapsed time is the whole clock value and the tap refreshes for any shorter
     * delay.
     */
    private var lastStopTime: Long = 0

    /** Taps on the refresh button since the last refresh that it started. */
    var refreshCount = 0

    /** When the user last started a refresh (ms), as the view model stamped it. */
    val lastRefreshTime: Long get() = viewModel?.lastRefreshTime ?: 0L

    /**
     * Turns the refresh icon through three full turns (0 to 1080 degrees) in 2000 ms each run. Its
     * end listener is replaced on each start, and onDestroy strips its listeners.
     */
    private var rotationAnimator: ObjectAnimator? = null

    // Negative while stopped (minus the stop time), so onStart can compute how long the screen was away
    private var lastStopMillis: Long = 0L

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created. Whatever the user answers, the page reloads.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            refreshCrystal(null, false)
        }

    /**
     * Clears mastheadUpdated once the app bar comes to rest at either end: offset 0 (fully
     * expanded) or minus the total scroll range (fully collapsed). Until then the gesture detector
     * will not start another masthead change, so one swipe changes the masthead at most once.
     * onStart adds this listener and onStop removes it.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0 || abs(verticalOffset) == appBarLayout.totalScrollRange) {
                mastheadUpdated = false
            }
        }

    /**
     * Subscribed to order-status and refresh events on the EventBus in onViewCreated and
     * unsubscribed in onDestroy. Every event reloads the page as a non-first load, whatever its
     * payload.
     */
    private val eventObserver = EventListener { _ -> refreshCrystal(null, false) }

    companion object {
        /** Loads [fragment]'s order data again. */
        @JvmStatic
        fun refreshData(fragment: CrystalFragmentV3) {
            fragment.viewModel?.refreshData()
        }

        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CrystalFragmentObserverId0: Int = 0

        /** Runs [fragment]'s pending update: the header refresh held back while in picture-in-picture. */
        @JvmStatic
        fun runPendingUpdate(fragment: CrystalFragmentV3) {
            // Does nothing unless onStop left a header refresh pending while in
            // picture-in-picture. The flag is cleared before the update runs, so each pending
            // refresh runs once, with no delay.
            if (!fragment.pendingPipRefresh) return
            fragment.pendingPipRefresh = false
            fragment.updateHeaderWithTransition(isDelayed = false)
        }

        private const val PARAM_TAB_ID = "tabId"
        private const val PARAM_DEEPLINK_PARAMS = "deeplink_params"
        private const val IS_SOURCE_AEROBAR = "isSourceAerobar"
        private const val PARAM_SOURCE = "source_tracking"

        /**
         * Request codes matched in onActivityResult; a code not listed there goes to the base
         * class.
         */
        private const val RESULT_ADD_ADDRESS = 102
        private const val RESULT_SUPPORT = 104
        private const val RESULT_EXCLUDE_CONTACT = 103
        private const val RESULT_PERMISSION = 3

        /**
         * Packs the arguments that onViewCreated reads back: the tab id, which onViewCreated also
         * passes to AodManager as the order id, and the tracking source.
         */
        fun newInstance(
            tabID: String,
            source: String?,
            deepLinkParams: HashMap<*, *>?,
        ): CrystalFragmentV3 {
            val fragment = CrystalFragmentV3()
            val bundle = bundleOf(PARAM_TAB_ID to tabID, PARAM_SOURCE to source)
            // Without deep-link params a String is stored in their place, and the HashMap cast in
            // onViewCreated turns that into null.
            val params: Serializable = deepLinkParams ?: ""
            bundle.putSerializable(PARAM_DEEPLINK_PARAMS, params)
            fragment.arguments = bundle
            return fragment
        }

        private const val RESULT_FROM_INSTRUCTION = 301

        private const val RESULT_SCRATCH_CARD = 4444

        private const val RC_IN_APP_UPDATE = 17362
    }

    /**
     * Fades the loader out and sets it GONE only when the fade ends, so it keeps its place in the
     * layout until then. The end callback reads the field again, so nothing is set if the view has
     * been cleared meanwhile.
     */
    private fun hideLoaderWithText() {
        val view = loaderWithText
        if (view != null) {
            AnimatorUtil.fadeAnimator(view, isHide = true, onEnd = {
                loaderWithText?.visibility = View.GONE
            }).start()
        }
    }

    private fun updateTimelineHeight() {
        // Reports the timeline card's measured height to the view model, or 0 when the container
        // is missing. beginHeaderTransition posts this 200 ms after its transition ends, once the
        // new bounds have been laid out.
        viewModel?.setTimelineHeight(timelineContainer?.measuredHeight ?: 0)
    }

    /**
     * Sends one tracking event describing the success animation. It carries a 1 or 0 for whether a
     * url exists and the same for an image name, the address duration as text ("null" when
     * absent), a free-text source naming the point in the flow, the raw url and name, and the
     * from-cart flag. Example: a url, no image name and a 2000 duration give "1", "0" and "2000".
     */
    private fun trackOrderSuccessAnimation(
        data: OrderSuccessData?,
        source: String,
    ) {
        val handler = OrderTrackingSDK.getClientHandler()
        val hasUrl = if (data?.animation?.url.isNullOrEmpty()) "0" else "1"
        val hasImageName = if (data?.animation?.imageName.isNullOrEmpty()) "0" else "1"
        handler.trackCrystalEvent(
            "OrderSuccessAnimationShown",
            hasUrl,
            hasImageName,
            data?.addressVisibilityDuration.toString(),
            source,
            data?.animation?.url,
            data?.animation?.imageName,
            BasePreferencesManager.getBoolean("is_from_cart_make_order", false).toString(),
        )
    }

    internal fun updateHeaderWithTransition(
        isDelayed: Boolean = false,
        headerData: HeaderData? = null,
    ) {
        // While the stored pip flag is set the transition is skipped entirely. onStop marks a
        // refresh as pending instead, and onStart or runPendingUpdate replays it later.
        if (!BasePreferencesManager.getBoolean("current_pip_mode", false)) {
            if (isDelayed) {
                // The delayed form waits 100 ms on mainHandler, which onDestroy clears, so a
                // delayed transition never runs on a destroyed fragment.
                mainHandler.postDelayed({ beginHeaderTransition(headerData) }, 100L)
            } else {
                beginHeaderTransition(headerData)
            }
        }
    }

    /**
     * Delegates to the view model; with no view model the result is an empty list.
     */
    override fun convertSnippetToRvData(data: SnippetResponseData?): List<UniversalRvData> =
        viewModel?.convertSnippetToRvData(data) ?: emptyList()

    fun setScratchCardCoordinates(
        bottomSheetState: Int?,
        x: Float?,
        y: Float?,
    ) {
        // Rewrites the shared dismiss-animation data that the scratch-card activity reads. A
        // missing x or y keeps the stored value, so callers passing nulls only refresh the
        // directions-button flag. Example: with the sheet collapsed, button text present, x null
        // and a stored x of 120, the result is (120, stored y, true); any other sheet state gives
        // false.
        var isDirectionsButtonVisible = false
        // The directions button counts as visible only when the sheet is collapsed and the map
        // data has non-empty button text.
        if (bottomSheetState != null && bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            val text = viewModel?.crystalMapLiveData?.value?.directionsButton?.text
            if (!text.isNullOrEmpty()) {
                isDirectionsButtonVisible = true
            }
        }
        val current = DetailedScratchCardActivityV2.dismissAnimationData
        val finalX = x ?: current?.finalXCoordinate
        val finalY = y ?: current?.finalYCoordinate
        DetailedScratchCardActivityV2.dismissAnimationData =
            DismissScratchCardAnimationData(
                finalXCoordinate = finalX,
                finalYCoordinate = finalY,
                isDirectionsButtonVisible = isDirectionsButtonVisible,
            )
    }

    internal fun applyStatusBarStyle(statusBar: CurrentStatusBar) {
        // A finishing or destroyed activity is skipped. Below API 23 nothing changes at all.
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // LIGHT sets the light-status-bar flag (dark icons) and any other style clears it. Both
        // branches use a bitwise or/and, so other system-UI flags are left as they are.
        if (statusBar == CurrentStatusBar.LIGHT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun updateMastheadState(
        source: String,
        isExpanded: Boolean,
        isSlow: Boolean,
    ) {
        val vm = viewModel
        // Returns before logging only when a view model exists and reports the masthead as
        // disabled; with no view model the change still goes ahead.
        if (vm != null && !vm.isMastheadEnabled()) return
        OrderTrackingSDK.getClientHandler().trackCrystalEvent(
            "O2CrystalMastheadStateChange",
            viewModel?.tabId,
            isExpanded.toString(),
            source,
        )
        // Set before the coordinator check, so a call that finds no coordinator still blocks the
        // gesture detector until the offset listener clears the flag.
        mastheadUpdated = true
        val coordinator = coordinatorLayout ?: return
        // A slow call always expands over 2000 ms, whatever isExpanded says. A normal call expands
        // over 500 ms, and collapses through the bar's own setExpanded(false).
        if (isSlow) {
            appBar?.let { layout ->
                val behavior = (layout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
                animateAppBarExpand(behavior, coordinator, layout, 2000)
            }
        } else {
            appBar?.let { layout ->
                if (isExpanded) {
                    val behavior = (layout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
                    animateAppBarExpand(behavior, coordinator, layout, 500)
                } else {
                    layout.setExpanded(false)
                }
            }
        }
    }

    /** A tap on the header: with an order switcher its action runs (the user's other live orders), else the masthead opens. */
    fun handleHeaderClick(headerData: HeaderData?) {
        // A header with a switch-order click action runs that action through the resolver. Any
        // other header tap opens the masthead with source header.
        val switchAction = headerData?.switchOrderData?.clickAction
        if (switchAction != null) {
            ActionItemResolver.resolve(switchAction, activity)
        } else {
            updateMastheadState("header", true, false)
        }
    }

    override fun onMastheadToggle(isExpanded: Boolean) {
        updateMastheadState("button", isExpanded, false)
    }

    private fun updateTrackingState() {
        // Stores the inverted flag so that onResume compares it against the same inversion.
        lastTrackingState = !OrderTrackingSDK.getClientHandler().isTrackingEnabled()
    }

    override fun getFallbackColor(): Int? = statusBarColor

    internal fun applyStatusBarColor(color: Int) {
        // The colour is remembered before the window is painted, so resetStatusBar can restore it
        // later.
        statusBarColor = color
        activity?.window?.statusBarColor = color
    }

    fun setBackArrowIcon(
        iconData: IconData?,
        defaultColor: Int,
    ) {
        // Without an icon code the current glyph stays and only its colour changes: the data's
        // colour when the context resolves one, otherwise defaultColor. With a code, the whole
        // icon data is applied.
        if (iconData?.code.isNullOrEmpty()) {
            toolbarArrowBack?.let { view ->
                var color = defaultColor
                context?.let { ctx ->
                    ctx.getColorFromData(iconData?.color)?.let { color = it }
                }
                view.setTextColor(color)
            }
        } else {
            toolbarArrowBack?.let { setIconData(it, iconData) }
        }
    }

    private fun updateBottomSheetMaxHeight() {
        // The sheet may grow to the screen height minus the toolbar height below the status bar,
        // and minus the timeline card while it is visible. Example: a 2000 px screen, a 200 px
        // toolbar with a 60 px inset and a visible 300 px timeline give 2000 − 140 − 300 = 1560
        // px.
        val toolbarOffset = (toolbar?.measuredHeight ?: 0) - (topInset ?: 0)
        val timelineHeight =
            if (timelineContainer?.visibility == View.VISIBLE) {
                timelineContainer?.measuredHeight ?: 0
            } else {
                0
            }
        bottomSheetBehavior?.maxHeight = getScreenHeight() - toolbarOffset - timelineHeight
    }

    override fun getScratchCardView(): ScratchCardIntroAnimView? {
        var view: ScratchCardIntroAnimView? = null
        // An intro view is attached to the root constraint layout only while the fragment is added
        // to a live activity; otherwise null is returned.
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            view = rootConstraintLayout?.let { ScratchCardIntroAnimView.attachTo(it, 12f, true) }
        }
        return view
    }

    override fun onStateUpdate(installState: InstallState) {
        // When the update reaches the status this listener waits for, it logs success with the res
        // and order ids (empty when unknown), completes the update and unregisters itself, so
        // completion runs once per registration.
        if (installState.installStatus() == 11) {
            val resId = viewModel?.resId ?: ""
            val orderId = viewModel?.tabId ?: ""
            val event = TablesTracker.Builder()
            event.eventName = "O2CrystalAppUpdateSuccess"
            event.resId = resId
            event.orderId = orderId
            Jumbo.trackEvent(event.build())
            appUpdateManager?.completeUpdate()
            appUpdateManager?.unregisterListener(this)
        }
    }

    override fun getLottieView(): ZLottieAnimationView? {
        // Reuses the view with the lottie id when the root layout already holds one, so repeated
        // calls share a single view. Otherwise it builds the view, sets a centre crop and an
        // elevation, and constrains it on all four sides with zero-size match-constraint
        // dimensions, so it fills the root layout.
        val existing = rootConstraintLayout?.findViewById<View>(R.id.lottieAnimationView) as? ZLottieAnimationView
        if (existing != null) return existing
        val context = context ?: return null
        val view = ZLottieAnimationView(context)
        view.id = R.id.lottieAnimationView
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
        // Without a root layout the new view is returned unattached and has no constraints.
        rootConstraintLayout?.let { layout ->
            val set = ConstraintSet()
            set.clone(layout)
            set.connect(view.id, ConstraintSet.START, layout.id, ConstraintSet.START, 0)
            set.connect(view.id, ConstraintSet.TOP, layout.id, ConstraintSet.TOP, 0)
            set.connect(view.id, ConstraintSet.END, layout.id, ConstraintSet.END, 0)
            set.connect(view.id, ConstraintSet.BOTTOM, layout.id, ConstraintSet.BOTTOM, 0)
            set.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
            set.constrainHeight(view.id, ConstraintSet.MATCH_CONSTRAINT)
            // The view is added before the constraints are applied, so they reach it and it fills
            // the layout.
            layout.addView(view)
            set.applyTo(layout)
        }
        return view
    }

    override fun resetStatusBar() {
        // Restores the remembered colour, or the default resource when none is remembered, and
        // then the remembered icon style.
        applyStatusBarColor(statusBarColor ?: ResourceUtils.getColor(R.color.status_bar_color))
        applyStatusBarStyle(statusBarStyle)
    }

    override fun onParentLifecycleEvent(event: Lifecycle.Event) {
        // Passes each parent lifecycle event to every child fragment that implements the listener;
        // other children are skipped.
        childFragmentManager
            .fragments
            .forEach {
                (it as? LifecycleEventListener)?.onParentLifecycleEvent(event)
            }
    }

    internal fun createAlphaAnimator(
        target: View,
        from: Float,
        to: Float,
        duration: Long,
        interpolator: AccelerateInterpolator,
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, View.ALPHA, from, to)
        animator.duration = duration
        animator.interpolator = interpolator
        return animator
    }

    /**
     * Open means the child manager holds a fragment of that type under the
     * CrystalSupportPageFragment tag.
     */
    override fun isSupportPageOpen(): Boolean =
        (childFragmentManager.findFragmentByTag("CrystalSupportPageFragment") as? CrystalSupportPageFragment) != null

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? =
        when {
            // Every view-model type asked for (crystal, map, interaction) gets the same view model
            // through an unchecked cast. Because isAssignableFrom also accepts supertypes, asking
            // for a supertype of CrystalViewModel, such as Any, matches the first branch. Any
            // other class goes to the base fragment.
            clazz.isAssignableFrom(CrystalViewModel::class.java) -> viewModel as T?
            clazz.isAssignableFrom(CrystalMapViewModel::class.java) -> viewModel as T?
            clazz.isAssignableFrom(CrystalInteractionViewModel::class.java) -> viewModel as T?
            else -> super.get(clazz)
        }

    /** Shows the crystal snippet while it holds data, else hides it. */
    fun refreshCrystalSnippet() {
        // Visible exactly while the snippet view holds data, and gone otherwise.
        crystalSnippetView?.visibility = if (crystalSnippetView?.data != null) View.VISIBLE else View.GONE
    }

    fun animateBottomSheet(
        state: Int,
        height: Int,
    ) {
        if (isAnimating) return
        // The behaviour is fetched from the container again on every call and replaces the stored
        // one.
        val behavior = bottomSheetFragmentContainer?.let { BottomSheetBehavior.from<ViewGroup>(it) }
        bottomSheetBehavior = behavior
        // Expanding applies the peek height at once, without animating.
        if (behavior != null && state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setPeekHeight(height, false)
            behavior.state = state
        }
        viewModel?.setBottomSheetHeight(height)
        val startHeight = bottomSheetBehavior?.peekHeight ?: height
        val container = bottomSheetFragmentContainer
        // The peek height is animated only when a collapse is asked for and the sheet is already
        // collapsed. Example: a peek of 300 and a target of 500 animate 300 → 500 over 700 ms, and
        // the view model hears of the drag and the adjustment at the end.
        if (container != null && state == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            val animator = ValueAnimator.ofInt(startHeight, height)
            animator.duration = 700L
            animator.addUpdateListener { animation ->
                bottomSheetBehavior?.peekHeight = animation.animatedValue as Int
            }
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {
                        viewModel?.handleBottomSheetDrag()
                        viewModel?.onBottomSheetAdjusted()
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(p0: Animator) {}

                    override fun onAnimationStart(p0: Animator) {
                        isAnimating = true
                    }
                },
            )
            animator.start()
            return
        }
        // Reached whenever nothing is animated, so the view model still learns that the sheet has
        // settled.
        viewModel?.onBottomSheetAdjusted()
    }

    private fun observeCrystalResponse() {
        // Hides the success overlay, then resumes feeding responses to the page, but only while
        // added to a live activity. Observing again with the same observer and owner is ignored,
        // so a double call does not deliver twice.
        centreLottieLayout?.visibility = View.GONE
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity
        if (fragment != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            viewModel?.crystalResponseLiveData?.observe(fragment.viewLifecycleOwner, crystalResponseObserver)
        }
    }

    /**
     * A collapsed header means a closed masthead, hence the negation.
     */
    override fun onHeaderCollapseChanged(collapsed: Boolean) = updateMastheadState("header", !collapsed, false)

    override fun onTimelineLayoutChanged() {
        viewModel?.setTimelineHeight(timelineContainer?.measuredHeight ?: 0)
    }

    fun refreshCrystal(
        source: String?,
        isFirstLoad: Boolean,
    ) {
        // Every reload is logged with its source before the view model is asked for data. In this
        // class isFirstLoad is true only for the call made at the end of onViewCreated.
        OrderTrackingSDK.getClientHandler().trackCrystalEvent(
            "crystal_funnel",
            "crystal_vm_tab_id",
            viewModel?.tabId,
            source,
        )
        viewModel?.getCrystalData(isFirstLoad, null)
    }

    /** A refresh event asked the page to load again. */
    fun onRefreshRequested() = refreshCrystal("refresh_requested", false)

    fun showRefreshAlert(isRefresh: Boolean) {
        // Returns at once without refresh-button data in the current header. Otherwise the refresh
        // or info text is set and the alert container animates its bounds for 400 ms.
        val refreshButtonData =
            viewModel?.crystalResponseLiveData?.value?.headerData?.refreshButtonData ?: return

        val customTransition =
            TransitionSet().apply {
                addTransition(ChangeBounds())
                duration = 400L
                interpolator = DecelerateInterpolator()
            }

        refreshAlertContainer?.visibility = View.VISIBLE

        if (isRefresh) {
            // The container is already visible when this returns. A refresh alert gives way to an
            // info alert on screen, and an info alert gives way to a refresh alert.
            if (infoAlertTitle?.visibility == View.VISIBLE) return
            refreshAlertTitle?.let {
                setTextData(it, ZTextData.create(23, refreshButtonData.refreshAlertTitle))
            }
        } else {
            if (refreshAlertTitle?.visibility == View.VISIBLE) return
            infoAlertTitle?.let {
                setTextData(it, ZTextData.create(23, refreshButtonData.infoAlertTitle))
            }
        }

        // Started after the text is set, so the change in size is what animates.
        refreshAlertContainer?.let { TransitionManager.beginDelayedTransition(it, customTransition) }

        // The refresh text hides after 3 s and the info text after 5 s, each with the same bounds
        // transition.
        if (isRefresh) {
            mainHandler.postDelayed(
                {
                    refreshAlertContainer?.let { TransitionManager.beginDelayedTransition(it, customTransition) }
                    refreshAlertTitle?.visibility = View.GONE
                },
                3000L,
            )
        } else {
            mainHandler.postDelayed(
                {
                    refreshAlertContainer?.let { TransitionManager.beginDelayedTransition(it, customTransition) }
                    infoAlertTitle?.visibility = View.GONE
                },
                5000L,
            )
        }
    }

    fun handleActionItem(
        data: ActionItemData?,
        rvData: UniversalRvData? = null,
        callback: ActionCallback? = null,
    ) {
        // Acts only while added to a live activity.
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // trigger_animation plays a full-page lottie from its url. The impression is tracked once
        // per lottie (its isTracked flag is set after), and the lottie loops unless the data gives
        // a repeat count, since -1 equals ValueAnimator.INFINITE. Missing animation data clears
        // and hides the lottie instead.
        if (data?.actionType == "trigger_animation") {
            val animationData = data.actionData as? TriggerAnimationActionData
            if (animationData == null) {
                fullPageLottie?.clearAnimation()
                fullPageLottie?.visibility = View.GONE
            } else {
                val lottie = animationData.lottie
                if (lottie != null && !lottie.isTracked) {
                    AtomicUiKit.communicator?.getTrackingProvider()?.trackImpression(animationData.lottie)
                    animationData.lottie?.isTracked = true
                }
                fullPageLottie?.setAnimationFromUrl(animationData.lottie?.url)
                fullPageLottie?.visibility = View.VISIBLE
                fullPageLottie?.repeatCount = animationData.lottie?.repeatCount ?: -1
                // Listeners from an earlier play are dropped first, so only one
                // FullPageLottieListener handles this play.
                fullPageLottie?.removeAllAnimatorListeners()
                fullPageLottie?.addAnimatorListener(FullPageLottieListener(this))
                fullPageLottie?.playAnimation()
            }
        } else if (data?.actionType == "crystal_api_call_with_loader") {
            // The loader action is rewritten as api_call_on_tap with the same data and handled
            // again, now with a loader callback that gets the original action.
            val apiCallAction =
                ActionItemData(
                    actionType = "api_call_on_tap",
                    actionData = data.actionData as? ApiCallActionData,
                )
            handleActionItem(apiCallAction, callback = ApiCallLoaderCallback(this, data))
        } else {
            // Every other type, null data included, goes to the snippet interaction provider with
            // the callback.
            snippetInteractionProvider?.handleAction(data, rvData, actionCallback = callback)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("action_refresh_crystal"))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every added child fragment gets every result first, whatever the request code; after
        // that, this fragment acts on its own codes.
        for (fragment in childFragmentManager.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        when (requestCode) {
            RESULT_PERMISSION -> {
                if (resultCode == Activity.RESULT_OK) {
                    activity?.let { LocationUtils.getInstance().fetchCurrentLocation(it, false) }
                }
            }

            RESULT_FROM_INSTRUCTION -> {
                // A returned contact id is kept in the arguments, and each success action from the
                // instructions screen runs through the snippet provider in order.
                val contactId = data?.extras?.getString("contact_id")
                if (contactId != null) {
                    arguments?.putString("contact_id", contactId)
                }
                val response = data?.getSerializableExtra("instruction_response") as? InstructionResponse
                response?.successActionList?.forEach { action ->
                    snippetInteractionProvider?.handleAction(action)
                }
            }

            RESULT_SCRATCH_CARD -> {
                // A failure action from the scratch card runs instead of a reload. Without one,
                // both the page and any open support page reload.
                val failureAction = data?.getSerializableExtra("failure_action") as? ActionItemData
                if (failureAction != null) {
                    handleActionItem(failureAction)
                } else {
                    viewModel?.getCrystalData(false, null)
                    (childFragmentManager.findFragmentByTag("CrystalSupportPageFragment") as? CrystalSupportPageFragment)
                        ?.refreshPage(false)
                }
            }

            RC_IN_APP_UPDATE -> {
                // The result code is mapped to a label and tracked with the res and order ids. A
                // code with no label is not tracked.
                val status =
                    when (resultCode) {
                        Activity.RESULT_OK -> "RESULT_OK"
                        Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                        1 -> "RESULT_IN_APP_UPDATE_FAILED"
                        else -> null
                    }
                if (status != null) {
                    val handler = OrderTrackingSDK.getClientHandler()
                    handler.trackInAppUpdateResult(status, viewModel?.resId ?: "", viewModel?.tabId ?: "")
                }
            }

            // Address, contact-exclusion and support results each trigger their own view-model
            // step or a reload.
            RESULT_ADD_ADDRESS -> viewModel?.onAddressUpdated()
            RESULT_EXCLUDE_CONTACT -> refreshCrystal(null, false)
            RESULT_SUPPORT -> viewModel?.onSupportResult()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement CrystalActivityInteraction, so the fragment
        // cannot attach to any other host.
        if (context is CrystalActivityInteraction) {
            crystalActivityInteraction = context
        } else {
            throw RuntimeException("$context must implement CrystalActivityInteraction")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_crystal_v3, container, false)

    override fun onDestroy() {
        // Teardown in a fixed order, before super: animator listeners, polling, the live
        // connection, bus subscriptions, the broadcast receiver, every posted callback on both
        // handlers, then every coroutine in this scope.
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.removeAllUpdateListeners()
        viewModel?.stopPolling()
        viewModel?.disconnectMqtt()
        EventBus.unsubscribe(OrderStatusUpdateEvent, eventObserver)
        EventBus.unsubscribe(CrystalRefreshEvent, eventObserver)
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver) }
        mainHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        crystalActivityInteraction = null
        // Also clears the header's interaction, so the header view no longer calls back into this
        // fragment.
        crystalHeaderView?.setInteraction(null)
    }

    override fun onPause() {
        super.onPause()
        // Stops any order sound and records the tracking flag for onResume to compare against.
        releaseMediaPlayer()
        updateTrackingState()
        // The gallery hears pause only while the masthead is expanded, the same condition onResume
        // uses.
        if (viewModel?.isMastheadExpanded() == true) {
            carouselGalleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onResume() {
        super.onResume()
        val isTrackingEnabled = OrderTrackingSDK.getClientHandler().isTrackingEnabled()
        // Reloads when the flag changed since the last read, because the two sides use the same
        // inversion.
        if (lastTrackingState != !isTrackingEnabled) {
            refreshCrystal(null, false)
        }
        updateTrackingState()
        if (viewModel?.isMastheadExpanded() == true) {
            carouselGalleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onStart() {
        super.onStart()
        appBar?.addOnOffsetChangedListener(offsetChangedListener)
        appUpdateManager?.registerListener(this)
        val stopTime = lastStopMillis
        // A negative stamp means onStop ran, so adding it to the current time gives the time away.
        // Example: stopped at 1,000,000 ms and started at 2,900,000 ms gives 1,900,000 ms, which
        // is over 1,800,000 ms (30 minutes), so the view model is told the session is stale. After
        // this the field holds a duration, not a time, and is no longer negative.
        if (stopTime < 0L) {
            lastStopMillis = System.currentTimeMillis() + stopTime
            if (lastStopMillis > 1800000L) {
                viewModel?.onStaleSession()
            }
        }
        viewModel?.trackLifecycleState("CRYSTAL_FRAGMENT_RESUMED")
        val ctx = context
        // A pending pip refresh runs only once pip is enabled but no longer active. The delayed
        // header transition then runs and the flag is cleared.
        if (ctx != null && PipUtils.isPipEnabled(ctx) && !PipUtils.isPipModeActive() && pendingPipRefresh) {
            updateHeaderWithTransition(isDelayed = true)
            pendingPipRefresh = false
        }
    }

    override fun onStop() {
        // Negated so that onStart can tell a real stop from the initial 0.
        lastStopMillis = System.currentTimeMillis() * -1
        viewModel?.trackLifecycleState("CRYSTAL_FRAGMENT_STOPPED")
        super.onStop()
        appBar?.removeOnOffsetChangedListener(offsetChangedListener)
        context?.let {
            // Overwritten on every stop, so a later stop outside pip clears an earlier pending
            // refresh.
            pendingPipRefresh = PipUtils.isPipEnabled(it) && PipUtils.isPipModeActive()
        }
        appUpdateManager?.unregisterListener(this)
        successAnimatorSet?.cancel()
        viewModel?.onFragmentStopped()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Order matters here. Views are found first, then the view model is built, then the
        // snippet provider and the adapters that need it, then the recycler views and observers.
        // After that come the sheet behaviour and child fragments, the first load, and last the
        // gesture detector that reads the sheet behaviour.
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<FrameLayout>(R.id.base_fragment_container)
        carouselGalleryView = view.findViewById(R.id.carouselGalleryView)
        orderSwitcherView = view.findViewById(R.id.order_switcher_view)
        toolbar = view.findViewById(R.id.toolbar_background)
        appBar = view.findViewById(R.id.app_bar)
        crystalHeaderView = view.findViewById(R.id.crystal_header_motion_layout)
        rootView = view.findViewById(R.id.root_view)
        bgLottieView = view.findViewById(R.id.bg_lottie_view)
        bgImageView = view.findViewById(R.id.bg_image_view)
        toolbarShimmerView = view.findViewById(R.id.toolbar_shimmer_view)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        pipTopZLogo = view.findViewById(R.id.pip_top_z_logo)
        pipBottomView = view.findViewById(R.id.pip_bottom_view)
        fragmentContainerView = view.findViewById(R.id.fragment_container_view)
        fragmentAlphaOverlay = view.findViewById(R.id.fragment_alpha_overlay)
        ordersRecyclerView = view.findViewById(R.id.orders_recycler_view)
        timelineRecyclerView = view.findViewById(R.id.timeline_recycler_view)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        timelineContainer = view.findViewById(R.id.timeline_container)
        headerTimelineSeparator = view.findViewById(R.id.header_timeline_separator)
        orderStatusTitle = view.findViewById(R.id.order_status_title)
        orderStatusSubtitle = view.findViewById(R.id.order_status_subtitle)
        timelineDelaySnippetTitle = view.findViewById(R.id.timeline_delay_snippet_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        headerSubtitleContainer = view.findViewById(R.id.header_subtitle_container)
        headerIcon = view.findViewById(R.id.header_icon)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle2 = view.findViewById(R.id.header_subtitle_2)
        rightButtonV3 = view.findViewById(R.id.right_button_v3)
        headerPillContainer = view.findViewById(R.id.header_pill_container)
        refreshButton = view.findViewById(R.id.refresh_button)
        refreshButtonContainer = view.findViewById(R.id.refresh_button_container)
        refreshPillContainer = view.findViewById(R.id.refresh_pill_container)
        refreshAlertTitle = view.findViewById(R.id.refresh_alert_title)
        refreshAlertContainer = view.findViewById(R.id.refresh_alert_container)
        infoAlertTitle = view.findViewById(R.id.info_alert_title)
        centreLottieLayout = view.findViewById(R.id.centre_lottie_layout)
        centreLottieText = view.findViewById(R.id.centre_lottie_text)
        centreLottieView = view.findViewById(R.id.centre_lottie_view)
        counterView = view.findViewById(R.id.counter_view)
        blurTimelineImage = view.findViewById(R.id.blur_timeline_image)
        topTrackerTitle = view.findViewById(R.id.top_tracker_title)
        topTrackerSubtitle = view.findViewById(R.id.top_tracker_subtitle)
        topTrackerRightTag = view.findViewById(R.id.top_tracker_right_tag)
        bottomSheetFragmentContainer = view.findViewById(R.id.bottom_sheet_fragment_container)
        shimmerViewBottomSheet = view.findViewById(R.id.shimmer_view_bottom_sheet)
        orderSwitcherViewTitle = view.findViewById(R.id.order_switcher_view_title)
        overlay = view.findViewById(R.id.overlay)
        rootConstraintLayout = view.findViewById(R.id.rootConstraintLayout)
        coordinatorLayout = view.findViewById(R.id.coordinator_layout)
        separator = view.findViewById(R.id.separator)
        shimmerCrystalLayout = view.findViewById(R.id.shimmer_crystal_layout)
        toolbarLayout = view.findViewById(R.id.toolbar_layout)
        topTracker = view.findViewById(R.id.top_tracker)
        centerSecondaryTitle = view.findViewById(R.id.center_secondary_title)
        centerSecondarySubtitle = view.findViewById(R.id.center_secondary_subtitle)
        leftPillImageView = view.findViewById(R.id.left_pill_image_view)
        leftPillTextView = view.findViewById(R.id.left_pill_text_view)
        rightPillImageView = view.findViewById(R.id.right_pill_image_view)
        rightPillTextView = view.findViewById(R.id.right_pill_text_view)
        leftPillView = view.findViewById(R.id.left_pill_view)
        rightPillView = view.findViewById(R.id.right_pill_view)
        pillSeparator = view.findViewById(R.id.pill_separator)
        headerSubtitle3 = view.findViewById(R.id.header_subtitle_3)
        fullPageLottie = view.findViewById(R.id.full_page_lottie)
        bottomLottieView = view.findViewById(R.id.bottom_lottie_view)
        crystalSnippetView = view.findViewById(R.id.crystal_snippet_view)
        loaderWithText = view.findViewById(R.id.loader_with_text)
        nestedView = view.findViewById(R.id.nested_view)
        // The summary snippet's title and subtitle share the header's text views.
        titleView = headerTitle
        subtitleView = headerSubtitle
        rootView?.let { applyStatusBarPadding(it) }
        rotationAnimator =
            ObjectAnimator.ofFloat(
                refreshButton,
                View.ROTATION,
                0f,
                180f,
                360f,
                540f,
                720f,
                900f,
                1080f,
            )
        // The timeline card gets rounded corners of the size_12 dimension.
        timelineContainer?.let { setRoundedCorners(it, ResourceUtils.getDimensionPixelOffset(R.dimen.size_12)) }
        // Touches on the touch layer go to the gesture detector, which is built at the end of this
        // method. Until then the lambda returns false and the touch passes on.
        rootConstraintLayout?.findViewById<View>(R.id.containerTouchLayer)?.setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event) ?: false
        }

        // Missing arguments fall back to tab id "0" and source "Crystal Screen", and an aerobar
        // flag overrides any given source.
        val tabId = arguments?.getString(PARAM_TAB_ID) ?: "0"
        val deepLinkParams = arguments?.getSerializable(PARAM_DEEPLINK_PARAMS) as? HashMap<*, *>
        val source =
            if (arguments?.getBoolean(IS_SOURCE_AEROBAR) == true) {
                "aerobar"
            } else {
                arguments?.getString(PARAM_SOURCE) ?: "Crystal Screen"
            }

        // The view model is built only when a context exists. ViewModelProvider returns the
        // instance already held for this fragment, and uses the factory only when there is none.
        context?.let { ctx ->
            val repository = CrystalRepository(CrystalFetcherV2Impl())
            val curator = CrystalCuratorV2Impl()
            val mqttClient = MqttClientProvider.getClient(ctx)
            // Blocker data comes from the activity's order-success extra, which
            // playOrderPlacedLottie removes later in this method.
            val blockerData =
                (activity?.intent?.extras?.getSerializable("order_success_data") as? OrderSuccessData)
                    ?.blockerData
            viewModel =
                ViewModelProvider(
                    this,
                    CrystalFragmentV3VMImpl.Factory(
                        tabId,
                        repository,
                        curator,
                        mqttClient,
                        source,
                        this,
                        deepLinkParams,
                        blockerData,
                        this,
                    ),
                )[CrystalFragmentV3VMImpl::class.java]
        }

        // The cast to the concrete class requires the view model built above; a null view model
        // makes this line throw.
        snippetInteractionProvider =
            CrystalSnippetInteractionProviderV2Impl(activity, viewModel as CrystalFragmentV3VMImpl)

        // The client handler gets only a weak reference to the activity.
        OrderTrackingSDK.getClientHandler().setActivityReference(WeakReference(activity))
        snippetInteractionProvider?.let {
            // Two adapters share the same provider: one for the orders list, and one for the
            // timeline, whose renderer list is built for the timeline type.
            adapter = UniversalAdapter(getCrystalRendererList(it, viewLifecycleOwner))
            adapter2 = UniversalAdapter(getCrystalRendererList(it, viewLifecycleOwner, RVType.CRYSTAL_TIMELINE_RV))
        }

        toolbar?.findViewById<ShimmerView>(R.id.shimmer_view_toolbar)?.visibility = View.GONE

        nestedView?.isNestedScrollingEnabled = false
        appBar?.setExpanded(false)

        ordersRecyclerView?.layoutManager = LinearLayoutManager(context)
        ordersRecyclerView?.adapter = adapter

        // Three decorations in order: snippet separators coloured by the view model, snippet
        // backgrounds over a transparent default, then spacing from the base spacing dimension.
        adapter2?.let { timelineAdapter ->
            timelineRecyclerView?.addItemDecoration(
                SnippetItemDecoration(
                    TimelineDecorationConfig(this),
                    color = viewModel?.getSnippetBgColor(),
                    context = context,
                ),
            )

            timelineRecyclerView?.addItemDecoration(
                SnippetBgDecoration(
                    SnippetBgProvider(
                        timelineAdapter,
                        WeakReference(requireContext()),
                        ContextCompat.getColor(requireContext(), R.color.color_transparent),
                    ),
                ),
            )

            timelineRecyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    CrystalSpacingConfigurationProviderV2(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        timelineAdapter,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    ),
                ),
            )
        }

        // Span sizes for the timeline grid come from TimelineSpanConfigProvider, which is given
        // this fragment.
        timelineRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = TimelineSpanConfigProvider(this))
        timelineRecyclerView?.adapter = adapter2

        // A tap on the dim overlay toggles the order switcher, the same as the switcher's own
        // click.
        fragmentAlphaOverlay?.setOnClickListener {
            viewModel?.toggleOrderSwitcher()
        }
        toolbarArrowBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        // The action bar height is the theme's actionBarSize when it resolves, otherwise the
        // toolbar-height dimension. The sheet's base height is the screen height minus that; for
        // example 2000 px minus 168 px gives 1832 px.
        val tv = TypedValue()
        var actionBarHeight =
            resources.getDimensionPixelSize(R.dimen.ordersdk_toolbar_height)
        if (activity?.theme?.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true,
            ) == true
        ) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        viewModel?.updateBaseFragmentContainerheight(getScreenHeight() - actionBarHeight)
        bottomSheetBaseHeight = getScreenHeight() - actionBarHeight

        // The switcher clips its content to a rounded outline.
        orderSwitcherView?.outlineProvider = RoundedOutlineProvider()
        orderSwitcherView?.clipToOutline = true

        fragmentAlphaOverlay?.let { overlayView ->
            val animator =
                createAlphaAnimator(
                    target = overlayView,
                    from = 0.75f,
                    to = 0f,
                    duration = fadeDuration,
                    interpolator = AccelerateInterpolator(),
                )
            animator.addListener(AlphaOverlayAnimatorListener(overlayView))
            alphaAnimator = animator
        }

        // Starts with the default colour and the light style. The style is stored so
        // resetStatusBar can restore it.
        applyStatusBarColor(ResourceUtils.getColor(R.color.status_bar_color))
        val lightStatusBar = CurrentStatusBar.LIGHT
        applyStatusBarStyle(lightStatusBar)
        statusBarStyle = lightStatusBar

        // Map updates only refresh the directions-button flag and keep the stored coordinates,
        // because x and y are passed as null.
        viewModel?.getMapUpdateLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { setScratchCardCoordinates(bottomSheetBehavior?.state, null, null) },
        )
        // The first observe call on the shared observer. playOrderPlacedLottie may remove it soon
        // after, while a success animation plays.
        viewModel?.crystalResponseLiveData?.observe(viewLifecycleOwner, crystalResponseObserver)

        viewModel?.getStatusBarColorLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Int?> { color -> color?.let { applyStatusBarColor(it) } },
        )

        viewModel?.getShimmerStateLiveData()?.observe(viewLifecycleOwner, shimmerObserver)

        // A null list clears the orders list rather than keeping the old items.
        viewModel?.getOrdersListLiveData()?.observe(
            viewLifecycleOwner,
            Observer<List<UniversalRvData>?> { items -> adapter?.setData(items ?: emptyList()) },
        )

        // The same rule holds for the timeline: null means empty.
        viewModel?.orderStatusTimelineRvLiveData?.observe(
            viewLifecycleOwner,
            Observer<List<UniversalRvData>?> { items -> adapter2?.setData(items ?: emptyList()) },
        )

        viewModel?.getHeaderDataLiveData()?.observe(
            viewLifecycleOwner,
            CrystalFragmentV3ObserveLiveData16(this)::invoke,
        )

        // Black is the back icon's default colour when the icon data has none.
        viewModel?.getBackIconLiveData()?.observe(
            viewLifecycleOwner,
            Observer<IconData?> { iconData ->
                setBackArrowIcon(iconData, ResourceUtils.getColor(R.color.sushi_black))
            },
        )

        viewModel?.getRefreshPillLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { updateRefreshPillVisibility() },
        )

        // Trigger actions take the same path as taps: handleActionItem, with no rv data or
        // callback.
        viewModel?.getTriggerActionEvent()?.observe(
            viewLifecycleOwner,
            Observer<ActionItemData?> { actionItemData -> handleActionItem(actionItemData) },
        )

        viewModel?.getOrderSwitcherVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                orderSwitcherView?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.getStatusBarStyleLiveData()?.observe(
            viewLifecycleOwner,
            Observer<CurrentStatusBar?> { style ->
                style?.let {
                    applyStatusBarStyle(it)
                    statusBarStyle = it
                }
            },
        )

        // Each non-null header from the switcher click stream is tracked and toggles the switcher.
        viewModel?.getOrderSwitcherClickLiveData()?.observe(
            viewLifecycleOwner,
            Observer<HeaderData?> { headerData -> headerData?.let { onOrderSwitcherClicked(it) } },
        )

        viewModel?.getCrystalEventLiveData()?.observe(viewLifecycleOwner, CrystalEventObserver())

        viewModel?.showToolbarShimmerLiveData?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { show ->
                toolbarShimmerView?.visibility = if (show == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.showShimmerLiveData?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { show ->
                shimmerViewBottomSheet?.visibility = if (show == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.getHeaderTitleLiveData()?.observe(
            viewLifecycleOwner,
            Observer<ZTextData?> { textData -> headerTitle?.let { setTextData(it, textData) } },
        )

        viewModel?.orderStatusContainerLiveData?.observe(
            viewLifecycleOwner,
            Observer<Any?> { onTimelineLayoutChanged() },
        )

        viewModel?.getBottomSheetMaxHeightLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { updateBottomSheetMaxHeight() },
        )

        // Starting a refresh spins the icon with no alert. The flag set here keeps the spin going
        // until refreshing stops.
        viewModel?.getRefreshingStateLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { refreshing ->
                isRefreshing = refreshing == true
                if (refreshing == true) startRefreshRotation(false, false)
            },
        )

        viewModel?.getZLogoVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                pipTopZLogo?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.getTopTrackerTagLiveData()?.observe(
            viewLifecycleOwner,
            Observer<ZTextData?> { textData -> topTrackerRightTag?.let { setTextData(it, textData) } },
        )

        // After each visibility change of the refresh button or the header pill, the wrapping pill
        // is shown when either one is visible.
        viewModel?.getRefreshButtonVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                refreshButtonContainer?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                updateRefreshPillVisibility()
            },
        )

        viewModel?.getHeaderPillVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                headerPillContainer?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                updateRefreshPillVisibility()
            },
        )

        // A refresh-alert request spins the icon and, when true, shows the alert once refreshing
        // has stopped. If the icon is already spinning, the request is ignored.
        viewModel?.getRefreshAlertLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { showAlert -> startRefreshRotation(false, showAlert == true) },
        )

        viewModel?.getLoaderVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                loaderWithText?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        // A close event finishes the whole activity, not just this fragment.
        viewModel?.closeCrystalEventLiveData?.observe(
            viewLifecycleOwner,
            EventObserver<Any?> { activity?.finish() },
        )

        viewModel?.getActionEvent()?.observe(
            viewLifecycleOwner,
            EventObserver<ActionItemData?> { actionItemData -> handleActionItem(actionItemData) },
        )

        viewModel?.nonMapAndImageStateEvent?.observe(
            viewLifecycleOwner,
            EventObserver<Any?> { appBar?.setExpanded(false) },
        )

        // Header refreshes use the delayed transition, which is skipped while in pip.
        viewModel?.getHeaderRefreshLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { updateHeaderWithTransition(isDelayed = true) },
        )

        // Each url replaces the background lottie's animation and plays it again.
        viewModel?.getBgLottieLiveData()?.observe(
            viewLifecycleOwner,
            Observer<String?> { url ->
                bgLottieView?.setAnimationFromUrl(url)
                bgLottieView?.playAnimation()
            },
        )

        viewModel?.getRefreshEvent()?.observe(
            viewLifecycleOwner,
            EventObserver<Any?> { refreshCrystal(null, false) },
        )

        EventBus.subscribe(OrderStatusUpdateEvent, eventObserver)
        EventBus.subscribe(CrystalRefreshEvent, eventObserver)

        // Each event sets the sheet state directly, with no peek-height change.
        viewModel?.getBottomSheetStateEvent()?.observe(
            viewLifecycleOwner,
            EventObserver<Int> { state -> bottomSheetBehavior?.state = state },
        )

        // Each pair is (sheet state, height), passed to animateBottomSheet; a pair that arrives
        // mid-animation is dropped.
        viewModel?.modifyBottomSheetHeight?.observe(
            viewLifecycleOwner,
            Observer<Pair<Int, Int>?> { stateAndHeight ->
                stateAndHeight?.let { animateBottomSheet(it.first, it.second) }
            },
        )

        // A success event runs the order-placed animation again. It finds nothing to play once the
        // activity's extra has been removed.
        viewModel?.getOrderSuccessEvent()?.observe(
            viewLifecycleOwner,
            EventObserver<Any?> { playOrderPlacedLottie() },
        )

        viewModel?.getDelaySnippetLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { animateTimelineSnippet() },
        )

        viewModel?.getMastheadExpandLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isExpanded -> appBar?.setExpanded(isExpanded == true) },
        )

        // A show-response event hides the success overlay and resumes response updates.
        viewModel?.getShowResponseEvent()?.observe(
            viewLifecycleOwner,
            EventObserver<Any?> { observeCrystalResponse() },
        )

        // Polling on also counts as refreshing, so the refresh icon keeps spinning while polling
        // is enabled.
        viewModel?.shouldEnablePollingLD?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { shouldEnable -> isRefreshing = shouldEnable == true },
        )

        // Each manager received becomes the stored one and registers this fragment as its install
        // listener. onStop unregisters it and onStart registers it again.
        viewModel?.getAppUpdateManagerLiveData()?.observe(
            viewLifecycleOwner,
            Observer<AppUpdateManager?> { manager ->
                appUpdateManager = manager
                manager?.registerListener(this)
            },
        )

        viewModel?.clickActionObjectLD?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData31(this))
        viewModel?.ofseActionLD?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData30(this))

        viewModel?.initAppUpdateManagerLD?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData26(this))
        viewModel?.expandBottomSheetLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData32(this))
        viewModel?.timerUpdateLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData33(this))
        viewModel?.crystalSnippetLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData34(this))
        // An answer without a top image clears it (null), which hides the animation as one without a url does.
        val animationObserver = CrystalFragmentV3ObserveLiveData36(this)
        viewModel?.animationLiveData?.observe(viewLifecycleOwner) { animationObserver(it ?: AnimationData()) }
        viewModel?.isMqttConnected?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData25(this))
        viewModel?.scratchCardTargetLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData1(this))
        viewModel?.bottomSheetToggleLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData27(this))
        viewModel?.headerViewLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData17(this))
        viewModel?.deliveryBgLiveData?.observe(viewLifecycleOwner, CrystalFragmentV3ObserveLiveData2(this))
        // The loader or failure view over the page, and over the pulse page (a page without crystal type).
        (viewModel as? CrystalFragmentV3VMImpl)?.showCrystal?.observe(viewLifecycleOwner, ObserverDispatcher2(this, 18))
        (viewModel as? CrystalFragmentV3VMImpl)?._showCrystalForPulse?.observe(viewLifecycleOwner) { parentOverlay?.setItem(it) }

        viewModel?.getCentreLottieTextLiveData()?.observe(
            viewLifecycleOwner,
            Observer<ZTextData?> { textData -> centreLottieText?.let { setTextData(it, textData) } },
        )

        viewModel?.getSeparatorVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                separator?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.getTimelineSeparatorVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                headerTimelineSeparator?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.getResetStatusBarLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { resetStatusBar() },
        )

        viewModel?.getHideDelaySnippetLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { timelineDelaySnippetTitle?.visibility = View.GONE },
        )

        viewModel?.getClickActionLiveData()?.observe(
            viewLifecycleOwner,
            Observer<ActionItemData?> { actionItemData -> handleActionItem(actionItemData) },
        )

        viewModel?.getBlurImageVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                blurTimelineImage?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        viewModel?.getTopTrackerTitleLiveData()?.observe(
            viewLifecycleOwner,
            Observer<ZTextData?> { textData -> topTrackerTitle?.let { setTextData(it, textData) } },
        )

        viewModel?.getTopTrackerSubtitleLiveData()?.observe(
            viewLifecycleOwner,
            Observer<ZTextData?> { textData -> topTrackerSubtitle?.let { setTextData(it, textData) } },
        )

        viewModel?.getTopTrackerVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isVisible ->
                topTracker?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            },
        )

        // Masthead toggle events from the view model take the same path as the header button, with
        // source "button".
        viewModel?.getMastheadToggleEvent()?.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { isExpanded -> updateMastheadState("button", isExpanded == true, false) },
        )

        viewModel?.getScratchCardCoordinatesLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { setScratchCardCoordinates(bottomSheetBehavior?.state, null, null) },
        )

        viewModel?.getStatusBarOverrideLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Int?> { color -> color?.let { applyStatusBarColor(it) } },
        )

        // Only the dismiss tag hides the loader. The hide is posted rather than run inline, so the
        // fade starts on a later pass of the main loop.
        viewModel?.getLoaderDismissLiveData()?.observe(
            viewLifecycleOwner,
            Observer<String?> { tag ->
                if (tag == dismissLoaderTag) {
                    mainHandler.post { hideLoaderWithText() }
                }
            },
        )

        // Passes a fixed sheet state before the sheet behaviour exists and keeps the stored
        // coordinates. The flag is true only if that state equals STATE_COLLAPSED and the map has
        // button text.
        setScratchCardCoordinates(4, null, null)

        // The cast requires the sheet container to exist. The sheet starts hidden with a zero
        // peek, the child fragments are added, and then the sheet is set collapsed.
        val container = bottomSheetFragmentContainer as ViewGroup
        val behavior = BottomSheetBehavior.from(container)
        bottomSheetBehavior = behavior
        behavior.setPeekHeight(0, false)
        behavior.addBottomSheetCallback(CrystalBottomSheetCallback(this, container, behavior))
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        // Each child fragment is added only when none with its tag exists, so after recreation the
        // restored instances are kept rather than duplicated.
        if ((childFragmentManager.findFragmentByTag("CrystalTopFragmentV3") as? CrystalTopFragmentV3) == null) {
            val topFragment = CrystalTopFragmentV3()
            childFragmentManager
                .beginTransaction()
                .replace(R.id.base_fragment_container, topFragment, "CrystalTopFragmentV3")
                .commit()
        }

        if ((childFragmentManager.findFragmentByTag("CrystalBottomSheetFragmentV2") as? CrystalBottomSheetFragmentV2) == null) {
            val bottomSheetFragment = CrystalBottomSheetFragmentV2()
            childFragmentManager
                .beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, bottomSheetFragment, "CrystalBottomSheetFragmentV2")
                .commit()
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        RiderMovementTracker(viewModel, viewLifecycleOwner)

        // Runs the success animation before the first load. While it plays, the response observer
        // is removed, so page content waits for the animation.
        playOrderPlacedLottie()

        refreshCrystal("crystal_fragment_view_created", true)

        // Records the status-bar inset for the sheet's max height; the insets pass through
        // unchanged.
        getView()?.setOnApplyWindowInsetsListener { _, insets ->
            topInset = insets.systemWindowInsetTop
            insets
        }

        // Only when a tab id argument exists is the order's opening reported to AodManager.
        arguments?.getString(PARAM_TAB_ID)?.let { orderId ->
            if (context != null) {
                AodManager.onCrystalOpened(requireContext(), orderId)
            }
        }
        updateTrackingState()

        gestureDetector =
            GestureDetectorCompat(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    // While the masthead is expanded the detector claims every down, fling and
                    // scroll. While it is collapsed it claims no down, so later callbacks for that
                    // gesture may not arrive.
                    override fun onDown(e: MotionEvent): Boolean = viewModel?.isMastheadExpanded() == true

                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float,
                    ): Boolean = viewModel?.isMastheadExpanded() == true

                    override fun onScroll(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        distanceX: Float,
                        distanceY: Float,
                    ): Boolean {
                        if (viewModel?.isMastheadExpanded() == true) {
                            // A positive distanceY means the finger moved up. Moving it more than
                            // 1 px collapses the expanded masthead, with haptic feedback, once per
                            // swipe.
                            if (distanceY > 1 && !mastheadUpdated) {
                                bottomSheetFragmentContainer?.performHapticFeedback(
                                    HapticFeedbackConstants.VIRTUAL_KEY,
                                )
                                updateMastheadState("bottomsheet_scroll", false, false)
                            }
                            return true
                        }
                        // On a collapsed masthead, a downward drag of more than 1 px while the
                        // sheet is collapsed expands it once per swipe. mastheadUpdated stays set
                        // until the bar comes to rest.
                        if (distanceY < -1 &&
                            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED &&
                            !mastheadUpdated
                        ) {
                            bottomSheetFragmentContainer?.performHapticFeedback(
                                HapticFeedbackConstants.VIRTUAL_KEY,
                            )
                            updateMastheadState("bottomsheet_scroll", true, false)
                        }

                        // The rest of the gesture is claimed only once the masthead has been
                        // changed.
                        return mastheadUpdated
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val r = Rect()
                        bottomSheetFragmentContainer?.getGlobalVisibleRect(r)
                        // A tap below the top of the sheet's visible area goes to the view model;
                        // the tap is never consumed.
                        if (e.y > r.top) {
                            viewModel?.onMastheadTap(e)
                        }
                        return false
                    }
                },
            )
    }

    override fun getActivityReference(): WeakReference<Activity> = WeakReference(activity)

    override fun handleUpdateSnippetAction(updateSnippetActionData: UpdateSnippetActionData) {
        // Passes the update to every child fragment that can apply it.
        childFragmentManager
            .fragments
            .forEach { (it as? UpdateSnippetActionListener)?.handleUpdateSnippetAction(updateSnippetActionData) }
    }

    /** A tap on the header's refresh button: within the button's delay after the last refresh it only spins once with its alert, else the order is fetched again. */
    fun onRefreshClicked() {
        // Example: with a 10 s delay and the last spin ending 4 s ago, 4,000 < 10,000 ms, so the
        // icon spins once and shows the alert with no fetch. At 12 s the order is fetched and the
        // icon spins until refreshing ends. With no delay, every tap fetches.
        val delaySeconds = viewModel?.crystalResponseLiveData?.value?.headerData?.refreshButtonData?.delay ?: 0L
        if (System.currentTimeMillis() - lastStopTime < delaySeconds * 1000) {
            startRefreshRotation(true, true)
        } else {
            refreshCrystal("crystal_refresh_button", false)
            startRefreshRotation(false, true)
        }
    }

    /** Fits the bottom sheet's content ([child]) to the page under the toolbar, and the sheet's max height to the header. */
    fun setupBottomSheet(child: View?) {
        // Without layout params the child keeps its height, but the max height is still updated.
        child?.layoutParams?.let {
            it.height = bottomSheetBaseHeight
            child.layoutParams = it
        }
        updateBottomSheetMaxHeight()
    }

    /** Once the pill's left title has laid out, the right title gets what is left of the pill's row. */
    fun updateSpacingAfterLeftPillLayout() {
        // Returns without a pill row. Example: a 300 px row, a visible 40 px refresh button, a 120
        // px left pill, a 1 px separator and a 20 px right image leave 119 px; the result never
        // drops below 0.
        val rowWidth = refreshPillContainer?.width ?: return
        val refreshWidth = refreshButtonContainer?.takeIf { it.visibility == View.VISIBLE }?.width ?: 0
        val used = refreshWidth + (leftPillView?.width ?: 0) + (pillSeparator?.width ?: 0) + (rightPillImageView?.width ?: 0)
        rightPillTextView?.maxWidth = (rowWidth - used).coerceAtLeast(0)
    }

    /** The first header binding: the header fades in and runs its transition. */
    fun animateHeader() {
        // Fades the header in over 300 ms, then runs the header transition, which pip still skips.
        crystalHeaderView?.let { AnimatorUtil.fadeInAnimator(it, 300L).start() }
        updateHeaderWithTransition()
    }

    /** Fits the bottom sheet's max height to the header once its new content has laid out. */
    fun updateHeaderLayout() {
        // Posted to the toolbar, so the max height is worked out after the next layout pass.
        toolbar?.post { updateBottomSheetMaxHeight() }
    }

    /** Shows [headerData] in the header, with the header's transition. */
    fun setHeaderData(headerData: HeaderData?) = updateHeaderWithTransition(headerData = headerData)

    fun beginHeaderTransition(headerData: HeaderData?) {
        // With header data, the subtitles count as changed unless both the second and third texts
        // equal the views' current texts. Without header data they always count as changed.
        val isSubtitleChanged =
            if (headerData != null) {
                !(
                    headerSubtitle2?.text == headerData.subtitle2?.text &&
                        headerSubtitle3?.text == headerData.subtitle3?.text
                )
            } else {
                true
            }
        val customTransition =
            TransitionSet().apply {
                addTransition(ChangeBounds())
                duration = 300L
                interpolator = DecelerateInterpolator()
                addListener(
                    object : Transition.TransitionListener {
                        override fun onTransitionCancel(transition: Transition) {}

                        override fun onTransitionEnd(transition: Transition) {
                            mainHandler.postDelayed({ updateTimelineHeight() }, 200L)
                        }

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}

                        override fun onTransitionStart(transition: Transition) {}
                    },
                )
            }
        // Starts a 300 ms bounds transition on the toolbar, which animates the changes made after
        // this call. The timeline height is reported again 200 ms after the transition ends.
        toolbar?.let { TransitionManager.beginDelayedTransition(it, customTransition) }
        // The fragment container animates too, but only when the sheet is expanded, the subtitles
        // changed and the current response has map data.
        if (isSubtitleChanged && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            val mapData = viewModel?.crystalResponseLiveData?.value?.mapData
            if (mapData != null) {
                fragmentContainerView?.let { TransitionManager.beginDelayedTransition(it, customTransition) }
            }
        }
    }

    override fun isAppInstalled(packageName: String?): Boolean {
        var isEnabled = false
        // True only when the package is found and enabled. Blank names give false, and so does any
        // lookup error, which is caught.
        if (packageName.isNullOrBlank()) return false
        try {
            val applicationInfo =
                activity?.applicationContext?.packageManager?.getApplicationInfo(packageName, 0)
            if (applicationInfo != null) {
                isEnabled = applicationInfo.enabled
            }
        } catch (e: Exception) {
        }
        return isEnabled
    }

    fun onOrderSwitcherClicked(headerData: HeaderData) {
        // The tracked state is the switcher's state after the tap: a switcher that is expanded now
        // is closed by this tap.
        val switcherState =
            if (viewModel?.isOrderSwitcherExpanded() == true) {
                "closed_switcher"
            } else {
                "opened_switcher"
            }
        AtomicUiKit.communicator?.getTrackingProvider()?.trackClick(
            headerData.switchOrderData,
            mapOf("var6" to switcherState),
        )
        viewModel?.toggleOrderSwitcher()
    }

    private fun updateRefreshPillVisibility() {
        // The wrapping pill is visible when the header pill or the refresh button is visible, and
        // gone when neither is.
        if (headerPillContainer?.visibility == View.VISIBLE || refreshButtonContainer?.visibility == View.VISIBLE) {
            refreshPillContainer?.visibility = View.VISIBLE
        } else {
            refreshPillContainer?.visibility = View.GONE
        }
    }

    private fun animateTimelineSnippet() {
        // The delay snippet fades in over 300 ms only when delay data exists and the view model
        // does not hide it; in every other case it is gone.
        if (viewModel?.getDelaySnippetLiveData()?.value != null) {
            if (viewModel?.isDelaySnippetHidden() == false) {
                ObjectAnimator
                    .ofFloat(timelineDelaySnippetTitle, View.ALPHA, 0f, 1f)
                    .apply {
                        duration = 300
                        interpolator = AccelerateInterpolator()
                        start()
                    }
                timelineDelaySnippetTitle?.visibility = View.VISIBLE
            } else {
                timelineDelaySnippetTitle?.visibility = View.GONE
            }
        } else {
            timelineDelaySnippetTitle?.visibility = View.GONE
        }
    }

    fun playOrderPlacedLottie() {
        // Acts only while added to a live activity. In every case the extra and the from-cart flag
        // are removed at the end, so later calls find nothing to play.
        val fragment = if (isAdded) this else null
        val fragmentActivity = fragment?.activity
        if (fragment != null && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
            run orderSuccess@{
                val data =
                    fragment.activity?.intent?.extras?.getSerializable("order_success_data") as? OrderSuccessData
                fragment.context?.let { ctx ->
                    ctx.getColorFromData(data?.bgColorData)?.let { color ->
                        centreLottieLayout?.setBackgroundColor(color.toInt())
                    }
                }
                // The animation is a square whose side is the anchor-width fraction of the screen
                // width, 0.6 by default: for example 1080 px × 0.6 = 648 px.
                val size = (getScreenWidth() * (data?.anchorWidth ?: 0.6)).toInt()
                centreLottieView?.layoutParams?.height = size
                centreLottieView?.layoutParams?.width = size
                val observer = crystalResponseObserver
                // An animation counts only with a non-empty url or image name, and only while the
                // from-cart flag is set.
                val animation =
                    data?.animation?.takeIf {
                        (!it.url.isNullOrEmpty() || !it.imageName.isNullOrEmpty()) &&
                            BasePreferencesManager.getBoolean("is_from_cart_make_order", false)
                    }
                if (data != null && animation != null) {
                    // While the animation plays, new responses do not reach the page.
                    viewModel?.crystalResponseLiveData?.removeObserver(observer)
                    centreLottieLayout?.visibility = View.VISIBLE
                    val counterSnippetData = data.counterSnippetData
                    // With a counter snippet, the counter is bound but kept invisible and the
                    // centre items move down. Without one, the counter is gone and the offsets
                    // return to 0.
                    if (counterSnippetData != null) {
                        val offset = verticalOffset
                        centreLottieView?.translationY = offset
                        centerSecondaryTitle?.translationY = offset
                        centerSecondarySubtitle?.translationY = offset
                        counterView?.let {
                            it.visibility = View.INVISIBLE
                            it.setData(counterSnippetData)
                        }
                    } else {
                        counterView?.visibility = View.GONE
                        centreLottieView?.translationY = 0f
                        centerSecondaryTitle?.translationY = 0f
                        centerSecondarySubtitle?.translationY = 0f
                    }
                    setTextData(centreLottieText, ZTextData.create(25, data.title, textColorRes = R.color.sushi_black))
                    centreLottieText?.visibility = View.GONE
                    // A missing repeat count plays the animation once.
                    centreLottieView?.repeatCount = animation.repeatCount ?: 0
                    // A url takes priority; the bundled image name is used only when the url is
                    // empty.
                    val url = animation.url?.takeIf { it.isNotEmpty() }
                    if (url != null) {
                        centreLottieView?.setAnimationFromUrl(url)
                        trackOrderSuccessAnimation(data, "url is not empty")
                    } else {
                        centreLottieView?.setAnimation(animation.imageName)
                        trackOrderSuccessAnimation(data, "url is empty, imageName is not empty")
                    }
                    centreLottieView?.playAnimation()
                    centreLottieView?.addAnimatorListener(
                        object : Animator.AnimatorListener {
                            // A cancelled animation hides the overlay and resumes responses at
                            // once.
                            override fun onAnimationCancel(animator: Animator) {
                                trackOrderSuccessAnimation(data, "inside onAnimationCancel")
                                centreLottieLayout?.visibility = View.GONE
                                if (fragment.viewLifecycleOwner != null) {
                                    viewModel?.crystalResponseLiveData?.observe(
                                        fragment.viewLifecycleOwner,
                                        crystalResponseObserver,
                                    )
                                }
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                trackOrderSuccessAnimation(data, "inside onAnimationEnd")
                                // Without an address duration the page resumes at the end. With
                                // one, resuming depends on the scale sequence started in
                                // onAnimationStart.
                                if (data.addressVisibilityDuration == null) {
                                    observeCrystalResponse()
                                }
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                                trackOrderSuccessAnimation(data, "inside onAnimationRepeat")
                            }

                            override fun onAnimationStart(animator: Animator) {
                                trackOrderSuccessAnimation(data, "inside onAnimationStart")
                                // With an address duration, the secondary title and subtitle fade
                                // in over 300 ms while the lottie scales to 1 over 1500 ms, all in
                                // one set. The subtitle is made visible only when it is given.
                                if (data.addressVisibilityDuration != null) {
                                    successAnimatorSet = AnimatorSet()
                                    centerSecondaryTitle?.alpha = 0f
                                    centerSecondarySubtitle?.alpha = 0f
                                    centerSecondaryTitle?.compoundDrawablePadding =
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                                    setTextData(
                                        centerSecondaryTitle,
                                        ZTextData.create(47, data.secondaryTitle, textColorRes = R.color.sushi_grey_900),
                                    )
                                    setTextData(
                                        centerSecondarySubtitle,
                                        ZTextData.create(25, data.secondarySubtitle, textColorRes = R.color.sushi_grey_600),
                                    )
                                    if (data.secondarySubtitle != null) {
                                        centerSecondarySubtitle?.visibility = View.VISIBLE
                                    }
                                    val scaleAnimator =
                                        centreLottieView?.let { lottie ->
                                            AnimatorUtil.scaleAnimator(lottie, secondDelay, 1f).apply {
                                                addListener(OrderSuccessAnimatorListener(data, this@CrystalFragmentV3))
                                                interpolator = AccelerateDecelerateInterpolator()
                                            }
                                        }
                                    val titleAnimator = centerSecondaryTitle?.let { AnimatorUtil.fadeInAnimator(it, 300L) }
                                    val subtitleAnimator = centerSecondarySubtitle?.let { AnimatorUtil.fadeInAnimator(it, 300L) }
                                    if (scaleAnimator != null) {
                                        OrderTrackingSDK.getClientHandler().trackCrystalEvent(
                                            "OrderSuccessAnimationShown",
                                            if (data.secondaryTitle?.text.isNullOrEmpty()) "0" else "1",
                                            if (data.secondarySubtitle?.text.isNullOrEmpty()) "0" else "1",
                                            data.addressVisibilityDuration.toString(),
                                        )
                                        centreLottieText?.visibility = View.GONE
                                        successAnimatorSet?.playTogether(scaleAnimator, titleAnimator, subtitleAnimator)
                                        // A running set is cancelled and started again, so a
                                        // repeated start restarts the sequence from the beginning.
                                        if (successAnimatorSet?.isRunning == false) {
                                            successAnimatorSet?.start()
                                        } else {
                                            successAnimatorSet?.cancel()
                                            successAnimatorSet?.start()
                                        }
                                    } else {
                                        // Without a lottie view to scale there is no sequence to
                                        // wait for, so responses resume at once.
                                        observeCrystalResponse()
                                    }
                                }
                                // Haptics are on by default, and only an explicit false skips
                                // them. The sound then plays unless the data mutes it, and it is
                                // released after 3 s.
                                if (data.hapticFeedback == null || data.hapticFeedback == true) {
                                    centreLottieView?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                    if (data.shouldNotPlayOrderSuccessSound == true) {
                                        return
                                    }
                                    // This runs on the fragment's own scope, so onDestroy's cancel
                                    // stops the delay. The handler logs errors from the player.
                                    this@CrystalFragmentV3.launch(Dispatchers.Main + CrystalFragmentV3ExceptionHandler(CoroutineExceptionHandler)) {
                                        val ctx = fragment.context ?: return@launch
                                        mediaPlayer = MediaPlayer.create(ctx, R.raw.order_placed_sound)
                                        mediaPlayer?.start()
                                        delay(3000L)
                                        releaseMediaPlayer()
                                    }
                                }
                            }
                        },
                    )
                    return@orderSuccess
                }
                if (BasePreferencesManager.getBoolean("is_from_cart_make_order", false)) {
                    trackOrderSuccessAnimation(data, "url and imageName both are null")
                }
                centreLottieLayout?.visibility = View.GONE
                viewModel?.crystalResponseLiveData?.observe(fragment.viewLifecycleOwner, observer)
            }
        }
        // Removed even when nothing played, so the animation is shown at most once per extra.
        activity?.intent?.removeExtra("order_success_data")
        BasePreferencesManager.remove("is_from_cart_make_order")
    }

    private fun releaseMediaPlayer() {
        // Release runs on the main thread, where mediaPlayer is created. Any error is
        // logged, not thrown.
        lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
            try {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
                AtomicUiKit.logException(e)
            }
        }
    }

    fun startRefreshRotation(
        isOneShot: Boolean,
        showAlert: Boolean,
    ) {
        // Ignored while a spin is running, so the flags passed to a call made during a spin are
        // lost. The end listener is replaced on each start, so only the latest flags act.
        if (rotationAnimator?.isRunning == true) return
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.addUpdateListener { updateRefreshPillVisibility() }
        rotationAnimator?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    fun showAlertIfHidden() {
                        val alertTitle = refreshAlertTitle
                        if (alertTitle != null && alertTitle.visibility != View.VISIBLE) {
                            val fragment = if (isAdded) this@CrystalFragmentV3 else null
                            val activity = fragment?.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                showRefreshAlert(true)
                            }
                        }
                    }
                    // A non-one-shot spin restarts while refreshing, so the icon turns in 2-second
                    // rounds until refreshing stops. It then shows the alert if asked and stamps
                    // lastStopTime, which onRefreshClicked measures its delay from. A one-shot
                    // spin never stamps the time.
                    if (!isOneShot) {
                        if (isRefreshing) {
                            rotationAnimator?.start()
                        } else {
                            if (showAlert) {
                                showAlertIfHidden()
                            }
                            lastStopTime = System.currentTimeMillis()
                        }
                    } else if (showAlert) {
                        showAlertIfHidden()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            },
        )
        rotationAnimator?.duration = 2000L
        rotationAnimator?.start()
    }

    inner class CallbackReceiver(
        private val helper: (Intent) -> Unit,
    ) : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // Runs the given action for every broadcast. Any exception the action throws is caught
            // here, so it does not reach the broadcast dispatcher.
            try {
                helper.invoke(intent)
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
