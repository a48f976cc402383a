/*
 * Drives the order tracking screen: the fragment binds its layout, builds its view model from a
 * repository, a curator and an MQTT client, and renders whatever the view model's LiveData streams
 * and events push. Data flows one way, from the view model to the views. onViewCreated wires every
 * observer to the view lifecycle, adds the top and bottom sheet child fragments, plays the order
 * placed animation and then asks for the first fetch. Refreshes also come from a local broadcast,
 * the event bus, activity results, a PiP setting change and long absences. Activity results,
 * snippet updates and parent lifecycle events are passed on to child fragments, and onDestroy
 * undoes the registrations made in onActivityCreated and onViewCreated.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.user.drawer.WindowInsetsPaddingListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.InstallStatus
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseinterface.LifecycleEventListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalRefreshEvent
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.OrderStatusUpdateEvent as OrderStatusChangedEvent
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.CrystalContextHolder
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.crystal.util.CrystalRvRenderers
import com.zomato.crystal.util.CrystalSnippetActionListener
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.util.CrystalSpacingConfigurationProviderV2
import com.zomato.crystal.util.NetworkUtilsWrapper
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.RiderMovementTracker
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.crystal.v3.views.CrystalActivityInteraction
import com.zomato.crystal.v3.views.CrystalBottomSheetCallback
import com.zomato.crystal.v3.views.CrystalResponseObserver
import com.zomato.crystal.v3.views.FullPageLottieListener
import com.zomato.crystal.v3.views.TimelineSpanConfigProvider
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.viewmodel.CrystalFragmentViewModel
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.crystal.viewmodel.CrystalViewModelProvider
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
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.SnippetUpdateListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.scratchcard.DismissScratchCardAnimationData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The fragment is its own CoroutineScope through coroutineContext, so the bare launch calls below
 * run on the main dispatcher and end when onDestroy cancels that context. The host interfaces let
 * the bottom sheet and support page child fragments call back into it. The get(key) lookup hands
 * out the view model by type.
 */
class CrystalFragmentV2 : BaseFragment(), CrystalSnippetActionListener, InstallStateUpdatedListener, CoroutineScope,
    CrystalBottomSheetFragmentV2.CrystalBottomSheetHost, CrystalContextHolder, SnippetUpdateListener,
    CrystalSupportPageFragment.CrystalSupportPageHost, LifecycleEventListener {
    /**
     * A new weak reference is built on each call. It holds null once the fragment is detached, so
     * callers must check the referent before they use it.
     */
    override fun getActivityReference(): WeakReference<Activity> {
        return WeakReference<Activity>(activity)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            tabID: String,
            sourceTracking: String?,
            deeplinkParams: HashMap<*, *>?
        ) = CrystalFragmentV2().apply {
            // The argument keys written here are the ones onViewCreated reads back. With null
            // deeplinkParams a String is stored under "deeplink_params", and the `as? HashMap`
            // cast in onViewCreated then yields null, so callers see no params.
            arguments =
                Bundle().apply {
                    putString("tabId", tabID)
                    putString("source_tracking", sourceTracking)
                    putSerializable("deeplink_params", deeplinkParams ?: "")
                }
        }
    }

    val dismissLoaderKey = "dismiss_loader"
    val scratchCardFadeDuration = 400L
    val bottomSheetCollapseDelay = 500L
    /**
     * Used as the duration in ms of the order placed scale animation in playOrderPlacedLottie, so
     * 1500 ms pass before that scale finishes.
     */
    val pipDelay = 1500L
    val topPadding = 10f
    val bottomPadding = 15f
    val containerElevation = 16f
    val headerAnimationDelay = 200L
    /**
     * Duration in ms of fadeAnimator, which takes fragmentAlphaOverlay from 0.75 to 0 alpha and
     * then hides it.
     */
    val fadeDuration = 100L
    val alertAnimationDelay = 200L
    /**
     * Negative on purpose. It is 10 dp converted to pixels and flipped in sign, so it moves a view
     * up when used as translationY. On a 3x density screen it is -30 px.
     */
    val loaderTranslationY = AtomicViewUtils.dpToPx(10f) * -1f
    /**
     * Positive 50 dp in pixels. playOrderPlacedLottie moves the centre animation and both
     * secondary texts down by this much when a counter snippet shows, which makes room for the
     * counter. On a 3x screen that is 150 px.
     */
    val counterTranslationY = AtomicViewUtils.dpToPx(50f)
    /**
     * All view fields below are filled by findViewById in onViewCreated and stay null when the
     * layout lacks the id. That is why nearly every use goes through `?.`.
     */
    var baseFragmentContainer: FrameLayout? = null
    var orderSwitcherView: LinearLayout? = null

    /** Where the screen's tooltips may show ([tooltipHost]) and the view they point at ([tooltipLayout]). */
    var tooltipHost: View? = null
    var tooltipLayout: View? = null
    /** How long (ms) after its data comes a tooltip shows, so the page settles first. */
    var tooltipDelay = 500L
    /** The top inset the page's content starts below (null: none). */
    var initialOffset: Int? = null
    /**
     * The toolbar that the header transitions in showRefreshAlert and animateHeaderChange run on.
     * updateMapPadding also adds its measured height to the map's top padding.
     */
    var toolbarBackground: Toolbar? = null
    var rootView: ConstraintLayout? = null

    /** The page's view, which runs its delayed work. */
    val containerView: View
        get() = requireView()

    /** The map's button that shows the rider's live location while the order refreshes (set while the page has a map); it goes shortly after a refresh ends. */
    var locationFab: View? = null
    var bgLottieView: ZLottieAnimationView? = null
    var bgImageView: ZRoundedImageView? = null

    /** The image at the page's top (the order's picture), over the header's background. */
    lateinit var topImage: ZRoundedImageView
    var toolbarShimmerView: ShimmerView? = null
    var parentOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var pipTopLogo: ZRoundedImageView? = null
    var pipBottomView: LinearLayout? = null
    var fragmentContainerView: LinearLayout? = null
    var fragmentAlphaOverlay: View? = null
    var ordersRecyclerView: ZTouchInterceptRecyclerView? = null
    var timelineRecyclerView: ZTouchInterceptRecyclerView? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var timelineContainer: ConstraintLayout? = null
    var timelineSeparator: ZSeparator? = null
    var orderStatusTitle: ZTextView? = null
    var orderStatusSubtitle: ZTextView? = null
    var timelineDelaySnippet: CrystalSnippetV2Type1? = null
    var headerSubtitle: ZTextView? = null

    /** The snippet (type 6) under the header: its container and separator, its title, subtitle and right tag. */
    var snippetContainer: View? = null
    var snippetSeparator: View? = null
    var snippetTitle: ZTextView? = null
    var snippetSubtitle: ZTextView? = null
    var rightTagView: ZTextView? = null
    var headerSubtitleContainer: ConstraintLayout? = null
    var headerIcon: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var headerSubtitle2: ZTextView? = null
    var rightButton: ZButton? = null
    var headerPillContainer: LinearLayout? = null
    var refreshButton: ZIconFontTextView? = null

    /** Taps on the refresh button since the last refresh that it started. */
    var refreshCount = 0

    /** When the user last started a refresh (ms), as the view model stamped it. */
    val lastRefreshTime: Long get() = viewModel?.lastRefreshTime ?: 0L
    var refreshButtonContainer: FrameLayout? = null
    var refreshPillContainer: LinearLayout? = null
    var refreshAlertTitle: ZTextView? = null
    var infoAlertTitle: ZTextView? = null
    var centreLottieLayout: LinearLayout? = null
    var centreLottieText: ZTextView? = null
    var centreLottieView: ZLottieAnimationView? = null
    var counterView: ZCounterSnippetType1? = null
    var blurTimelineImage: ZRoundedImageView? = null
    var topTrackerTitle: ZTextView? = null
    var topTrackerSubtitle: ZTextView? = null
    var topTrackerRightTag: ZTextView? = null
    var bottomSheetFragmentContainer: FrameLayout? = null
    var shimmerViewBottomSheet: ShimmerView? = null
    var orderSwitcherViewTitle: ZTextView? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var rootConstraintLayout: ConstraintLayout? = null
    var separator: ZSeparator? = null
    var shimmerCrystalLayout: View? = null
    var toolbarLayout: View? = null
    /** The toolbar's back arrow, its title container and its right button. */
    var startIconView: View? = null
    var titleContainer: View? = null
    var endIconView: View? = null
    var topTracker: View? = null
    var centerSecondaryTitle: ZTextView? = null
    var centerSecondarySubtitle: ZTextView? = null
    var leftPillImageView: ZRoundedImageView? = null
    var leftPillTextView: ZTextView? = null
    var rightPillImageView: ZRoundedImageView? = null
    var rightPillTextView: ZTextView? = null
    var leftPillView: LinearLayout? = null
    var rightPillView: LinearLayout? = null
    var pillSeparator: View? = null

    /** Shows the separator only while both header pills show. */
    fun updatePillSeparator() {
        pillSeparator?.visibility =
            if (leftPillView?.visibility == View.VISIBLE && rightPillView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
    var headerSubtitle3: ZTextView? = null
    var fullPageLottie: ZLottieAnimationView? = null
    var bottomLottieView: ZLottieAnimationView? = null
    var loaderWithText: View? = null

    /** The page's loader (the loader with text), whether it shows now, and the shimmer that pulses meanwhile (the sheet's). */
    val loaderView: View?
        get() = loaderWithText
    var isLoading = false
    val shimmerLayout: ShimmerView?
        get() = shimmerViewBottomSheet

    /**
     * One shared observer instance, so that playOrderPlacedLottie can remove it from
     * crystalResponseLiveData while the animation plays and attach the same object again
     * afterwards.
     */
    val crystalResponseObserver = CrystalResponseObserver()
    val cartObserver = com.library.zomato.ordering.menucart.views.CartObserver(1)
    /**
     * Assigned in onViewCreated only while a context exists. The non-null cast that builds
     * interactionProvider right after requires it to be set by then.
     */
    var viewModel: CrystalFragmentV2VMImpl? = null
    /**
     * Receives install state callbacks between onStart and onStop. It is also unregistered as soon
     * as a download finishes in onStateUpdate.
     */
    var appUpdateManager: AppUpdateManager? = null
    var activityInteraction: CrystalActivityInteraction? = null

    var ordersAdapter: UniversalAdapter? = null
    var timelineAdapter: UniversalAdapter? = null
    /**
     * Re-read from bottomSheetFragmentContainer on each animateBottomSheet call. It is first set
     * in onViewCreated, where the sheet starts hidden with a peek height of 0.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    var interactionProvider: CrystalSnippetInteractionProviderV2Impl? = null
    /**
     * Set while the peek height animation in animateBottomSheet runs. Any animateBottomSheet call
     * in that time returns at once, so two peek animations never overlap.
     */
    var isBottomSheetAnimating = false
    /**
     * Set in onViewCreated to the screen height less the action bar height. On a 2340 px screen
     * with a 168 px bar it is 2172.
     */
    var bottomSheetPeekHeight = 0
    /**
     * The style resetStatusBar restores. onViewCreated switches it to LIGHT after applying it.
     */
    private var statusBarStyle = CurrentStatusBar.DARK
    /**
     * Both handlers post to the main thread, and onDestroy drops all their pending callbacks, so
     * delayed header, alert and map padding tasks never run after the fragment is destroyed.
     */
    val mainHandler =
        Handler(Looper.getMainLooper())
    val delayHandler =
        Handler(Looper.getMainLooper())
    /**
     * Stopped and released by releaseMediaPlayer on a background dispatcher, then cleared so that
     * a later release call is a no-op.
     */
    var mediaPlayer: MediaPlayer? = null
    var tabId: String? = null
    var isFirstLoad = true
    var fadeAnimator: ObjectAnimator? = null

    /**
     * The refresh button's rotation animator, built in onViewCreated. startPulseAnimation reuses
     * this one instance and does not restart it while it runs.
     */
    var animator: ObjectAnimator? = null
    /**
     * Built in the order placed animation's start callback. onStop cancels it, so the scale and
     * fade do not run on while the screen is hidden.
     */
    var animatorSet: AnimatorSet? = null
    var lastBottomSheetType = 0
    /**
     * Holds two things by sign. onStop stores the negated stop time, and onStart turns that into
     * the time spent away. The initial 0 skips the check on the first start.
     */
    var lastResumeTime: Long = 0L
    /**
     * Null until the first updatePipState, which runs at the end of onViewCreated. onResume
     * compares the stored value against the current setting to see whether PiP was switched while
     * the screen was paused.
     */
    var isPipEnabled: Boolean? = null
    var lastSnippetId: String? = null
    var lastSnippetType: String? = null
    var lastBottomSheetHeight: Int? = null
    /**
     * Read when each pulse of the refresh button ends. While it is true, the pulse restarts
     * instead of ending, which keeps the button spinning for the whole refresh.
     */
    var isRefreshInProgress = false

    /**
     * Exceptions thrown by the callback are caught and dropped here. A failing refresh therefore
     * does not propagate out of the broadcast delivery.
     */
    inner class RefreshReceiver(val onReceived: (Intent) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                onReceived(intent)
            } catch (e: Exception) {
                e.message
            }
        }
    }
    /**
     * Registered on the local broadcast action "action_refresh_crystal" in onActivityCreated and
     * unregistered in onDestroy. Each broadcast triggers a non-initial fetch tagged with this
     * reason.
     */
    val refreshReceiver = RefreshReceiver {
        refreshCrystal(
            "crystal_fragment_refresh_receiver",
            fromInit = false
        )
    }
    /**
     * Captured in onStop as "network enabled and active". onStart checks it again, and when the
     * network was active at stop but is enabled and inactive at start, it schedules one header
     * update and clears the flag.
     */
    var pendingFlag = false
    /**
     * The last color passed to setStatusBarColor. It is kept even while the activity is absent, so
     * that getFallbackColor and resetStatusBar can reapply it later.
     */
    var statusBarColor: Int? = null
    val delayMs = 500L

    /**
     * Stamped with the current time when a pulse ends while no refresh is in progress.
     */
    var trackingTimestamp: Long = 0L

    /**
     * A field initializer, so the launcher is registered while the fragment is constructed. The
     * Activity Result API requires registration before the fragment reaches CREATED.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), androidx.camera.camera2.internal.j(this, 1))

    /**
     * Registered for OrderStatusChangedEvent and CrystalRefreshEvent at the end of onViewCreated.
     * onDestroy unregisters it from both.
     */
    val eventListener = CrystalEventListener(this, 1)

    /**
     * The context behind every bare launch in this class. onDestroy cancels it. releaseMediaPlayer
     * uses lifecycleScope instead and is not tied to this context.
     */
    val crystalCoroutineContext: CoroutineContext =
        com.google.android.gms.internal.measurement.x3.e() + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = crystalCoroutineContext

    /**
     * The loader is set to GONE only in the fade's end callback. Until the fade completes it keeps
     * its layout space.
     */
    fun dismissLoaderWithText() {
        loaderWithText?.let {
            AnimatorUtil.Companion.fadeAnimator(it, isHide = true, onEnd = {
                loaderWithText?.visibility = View.GONE
            }).start()
        }
    }

    /**
     * The two flags are "0" or "1" for whether the animation has a url and an image name. An
     * absent addressVisibilityDuration is sent as the text "null". The last value is read from
     * preferences, so it must be sent before playOrderPlacedLottie removes that key.
     */
    fun trackOrderSuccess(orderSuccessData: OrderSuccessData?, source: String) {
        val handler = OrderTrackingSDK.getClientHandler()
        handler.trackEvent(
            "OrderSuccessAnimationShown",
            if (orderSuccessData?.animation?.url.isNullOrEmpty()) "0" else "1",
            if (orderSuccessData?.animation?.imageName.isNullOrEmpty()) "0" else "1",
            orderSuccessData?.addressVisibilityDuration.toString(),
            source,
            orderSuccessData?.animation?.url,
            orderSuccessData?.animation?.imageName,
            BasePreferencesManager.getBoolean("is_from_cart_make_order", false).toString()
        )
    }

    /**
     * Does nothing while the activity is missing, finishing or destroyed, and below API 23. LIGHT
     * ORs in the light status bar flag, which gives dark icons. Any other style clears only that
     * bit with AND NOT and keeps the other system UI flags.
     */
    fun setStatusBarStyle(style: CurrentStatusBar) {
        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let {
            if (style == CurrentStatusBar.LIGHT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    it.window.decorView.systemUiVisibility =
                        it.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    it.window.decorView.systemUiVisibility =
                        it.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * Pads the map so it is not hidden under the overlays. In PiP mode it uses the measured
     * heights of the top logo and bottom view, with 40 and 75 when a view is not yet measured. For
     * example, 0 and 120 give 40 and 120. Outside PiP the top padding is the toolbar height plus
     * the timeline height, for example 168 + 240 = 408, and the bottom is left null.
     */
    fun updateMapPadding() {
        val pipMode = BasePreferencesManager.getBoolean("current_pip_mode", false)
        val topPadding: Int?
        var bottomPadding: Int? = null
        if (pipMode) {
            topPadding =
                if (pipTopLogo?.measuredHeight == 0) 40 else pipTopLogo?.measuredHeight
            bottomPadding =
                if (pipBottomView?.measuredHeight == 0) 75 else pipBottomView?.measuredHeight
            viewModel?.updateGoogleMapPadding(
                topPadding,
                bottomPadding
            )
        } else {
            topPadding = (toolbarBackground?.measuredHeight ?: 0) + (timelineContainer?.measuredHeight ?: 0)
        }
        viewModel?.updateGoogleMapPadding(topPadding, bottomPadding)
    }

    /**
     * Stores the inverse of the client's "PiP disabled" setting. onResume compares against it.
     */
    fun updatePipState() {
        isPipEnabled = !OrderTrackingSDK.getClientHandler().isPipDisabled()
    }

    /**
     * Stores the color before applying it, so the value survives even when the activity is gone
     * and the window write is skipped.
     */
    fun setStatusBarColor(color: Int) {
        statusBarColor = color
        activity?.window?.statusBarColor = color
    }

    /**
     * Null until setStatusBarColor has run once.
     */
    override fun getFallbackColor(): Int? = statusBarColor

    /**
     * Without an icon code only the arrow's color changes. It takes the icon data's color, or
     * fallbackColor when there is no context or no color resolves. With a code the whole icon data
     * is applied and fallbackColor is not used.
     */
    fun setToolbarIcon(iconData: IconData?, fallbackColor: Int) {
        val iconFont = iconData?.code
        if (iconFont.isNullOrEmpty()) {
            val context = context
            toolbarArrowBack?.setTextColor(
                context?.let { AtomicViewUtils.getColorFromData(it, iconData?.color) } ?: fallbackColor
            )
        } else {
            toolbarArrowBack?.let {
                AtomicViewUtils.setIconData(it, iconData)
            }
        }
    }

    /**
     * Returns null while the fragment is detached or its activity is finishing or destroyed.
     * Otherwise it attaches an intro view to the root constraint layout, and the result is null if
     * that layout is missing.
     */
    override fun getScratchCardView(): ScratchCardIntroAnimView? {
        val hostActivity = if (isAdded) activity else null
        if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            return null
        }
        return rootConstraintLayout?.let { ScratchCardIntroAnimView.attachTo(it, 0f, false) }
    }

    /**
     * Reacts only to DOWNLOADED. It logs the success with empty ids when the view model lacks
     * them, installs the update, and unregisters so no further install states arrive.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            OrderTrackingSDK.getClientHandler().trackAppUpdateSuccess(
                (viewModel as? CrystalViewModel)?.resId
                    ?: "",
                viewModel?.tabId ?: "",
            )
            appUpdateManager?.completeUpdate()
            appUpdateManager?.unregisterListener(this)
        }
    }

    override fun getLottieView(): ZLottieAnimationView? {
        // An existing view with this id is reused. Otherwise a new one is created, added to the
        // root layout and then constrained to all four of its edges. Later calls then find that
        // view by id instead of adding a second one.
        return rootConstraintLayout?.findViewById<View>(R.id.lottieAnimationView) as? ZLottieAnimationView
            ?: context?.let {
                ZLottieAnimationView(it).apply {
                    id = R.id.lottieAnimationView
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
                    rootConstraintLayout?.also { parent ->
                        parent.addView(this)
                        // Cloning the parent's current constraints first means that applyTo keeps
                        // every other child's constraints and adds only the four edge links.
                        // Combined with MATCH_CONSTRAINT in both dimensions, the animation fills
                        // the whole root, and its elevation lifts it over the siblings.
                        ConstraintSet()
                            .apply {
                                clone(parent)
                                connect(id, ConstraintSet.START, parent.id, ConstraintSet.START, 0)
                                connect(id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP, 0)
                                connect(id, ConstraintSet.END, parent.id, ConstraintSet.END, 0)
                                connect(id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM, 0)
                                constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                                constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
                            }
                            .applyTo(parent)
                    }
                }
            }
    }

    override fun resetStatusBar() {
        // Reapplies the fragment's own status bar color and style.
        setStatusBarColor(statusBarColor ?: ResourceUtils.getColor(R.color.status_bar_color))
        setStatusBarStyle(statusBarStyle)
    }

    /**
     * Passes the event to direct child fragments that listen for it. Grandchildren receive it only
     * if their parents pass it on.
     */
    override fun onParentLifecycleEvent(event: Lifecycle.Event) {
        childFragmentManager.fragments.forEach {
            if (it is LifecycleEventListener) {
                it.onParentLifecycleEvent(event)
            }
        }
    }

    /**
     * Builds an alpha animator but does not start it. The interpolator parameter accepts only an
     * AccelerateInterpolator.
     */
    fun createFadeAnimator(
        view: View,
        from: Float,
        to: Float,
        duration: Long,
        interpolator: AccelerateInterpolator,
    ) = ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
        this.duration = duration
        this.interpolator = interpolator
    }

    /**
     * Moves the bottom sheet to a target state and peek height. EXPANDED sets the peek height
     * instantly and switches the state. COLLAPSED on a sheet that is already collapsed animates
     * the peek height instead, for example from 400 to 650 over 700 ms. In every other case the
     * view model is told about the state change right away. Calls made while a peek animation runs
     * are ignored.
     */
    fun animateBottomSheet(bottomSheetState: Int, setPeekHeight: Int) {

        if (isBottomSheetAnimating) return

        // The behavior is fetched again from the container on each call, so the field follows the
        // container.
        bottomSheetBehavior =
            bottomSheetFragmentContainer?.let {
                BottomSheetBehavior.from<ViewGroup>(it)
            }
        bottomSheetBehavior?.apply {
            if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                this.setPeekHeight(setPeekHeight, false)
                this.state = bottomSheetState
            }
        }

        (viewModel as? CrystalFragmentViewModel)?.setBottomSheetHeight(setPeekHeight)
        // Read after an EXPANDED call may already have changed it. For COLLAPSED it is the height
        // the animation starts from.
        val currentPeekHeight = bottomSheetBehavior?.peekHeight ?: setPeekHeight

        bottomSheetFragmentContainer?.apply {
            // A collapse request while the sheet is in another state skips the animation and falls
            // through to the state change notice at the end.
            if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                val valueAnimator = ValueAnimator.ofInt(currentPeekHeight, setPeekHeight)
                valueAnimator.duration = 700
                valueAnimator.addUpdateListener(com.library.zomato.ordering.menucart.views.PeekHeightUpdateListener(this@CrystalFragmentV2, 1))
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isBottomSheetAnimating = true
                    }

                    // The view model is told about the drag and the state change only once the
                    // height has settled. isBottomSheetAnimating is then cleared so the next call
                    // can run.
                    override fun onAnimationEnd(animation: Animator) {
                        viewModel?.handleBottomSheetDrag()
                        (viewModel as? CrystalFragmentViewModel)?.onBottomSheetStateChanged()
                        isBottomSheetAnimating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                valueAnimator.start()
                // This return keeps the final onBottomSheetStateChanged below from firing a second
                // time before the animation has ended.
                return
            }
        }
        (viewModel as? CrystalFragmentViewModel)?.onBottomSheetStateChanged()
    }

    /**
     * True only while a fragment tagged "CrystalSupportPageFragment" exists in this fragment's
     * child manager and has that type.
     */
    override fun isSupportPageOpen(): Boolean {
        val currentFragment = childFragmentManager.findFragmentByTag("CrystalSupportPageFragment")

        return currentFragment is CrystalSupportPageFragment
    }

    /**
     * Hands out the view model for any requested type that is a supertype of the three view model
     * interfaces listed, Any included. Every other key goes to the base class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Class<T>): T? {
        return when {
            key.isAssignableFrom(CrystalFragmentViewModel::class.java) -> viewModel as T?
            key.isAssignableFrom(CrystalViewModel::class.java) -> viewModel as T?
            key.isAssignableFrom(CrystalViewModelProvider::class.java) -> viewModel as T?
            else -> super.get(key)
        }
    }

    /**
     * The centre animation layout is hidden even when the method returns early. LiveData ignores
     * adding the same observer again with the same owner, so calling this more than once is
     * harmless.
     */
    fun observeCrystalResponse() {
        centreLottieLayout?.visibility = View.GONE
        if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        viewModel?.crystalResponseLiveData?.observe(
            viewLifecycleOwner,
            crystalResponseObserver
        )
    }

    /**
     * Logs the reason, which may be null, with the view model's tab id, then starts a fetch. The
     * fetch runs only when the view model is a CrystalFragmentViewModel.
     */
    fun refreshCrystal(reason: String?, fromInit: Boolean) {
        OrderTrackingSDK.getClientHandler().trackEvent("crystal_funnel", "crystal_vm_tab_id", viewModel?.tabId, reason)
        (viewModel as? CrystalFragmentViewModel)?.fetchCrystalData(fromInit, null)
    }

    /**
     * Does nothing when the current response has no refresh button data. The stuck and info alerts
     * never show together: each returns when the other is visible. A ChangeBounds transition is
     * begun on the toolbar before a delayed task is posted with it, 3000 ms after a stuck alert
     * and 5000 ms after an info alert.
     */
    fun showRefreshAlert(isStuck: Boolean) {
        val refreshData = viewModel?.crystalResponseLiveData
            ?.value?.headerData?.refreshButtonData ?: return

        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        if (isStuck) {
            if (infoAlertTitle?.isVisible == true)
                return
            refreshAlertTitle?.let {
                AtomicViewUtils.setTextData(it, ZTextData.Companion.create(23, refreshData.refreshAlertTitle))
            }
        } else {
            if (refreshAlertTitle?.isVisible == true)
                return
            infoAlertTitle?.let {
                AtomicViewUtils.setTextData(it, ZTextData.Companion.create(23, refreshData.infoAlertTitle))
            }
        }

        TransitionManager.beginDelayedTransition(toolbarBackground, transition)

        if (isStuck) {
            mainHandler.postDelayed(androidx.room.p(8, this, transition), 3000L)
        } else {
            mainHandler.postDelayed(androidx.camera.core.impl.n0(11, this, transition), 5000L)
        }
    }

    /**
     * Runs only while the fragment is attached and its activity is alive. Two action types are
     * handled here and every other type goes to the interaction provider. An action item or type
     * that is null also falls to the provider, because String?.equals on null is false for a
     * non-null string.
     */
    fun handleActionItem(
        actionItem: ActionItemData?,
        item: UniversalRvData? = null,
        actionCallback: ActionCallback? = null,
    ) {
        if (!isAdded) return
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return
        when {
            actionItem?.actionType.equals("trigger_animation", ignoreCase = false) -> {
                val animationData =
                    actionItem?.actionData as? TriggerAnimationActionData
                // A trigger without animation data stops and hides the full page animation.
                if (animationData == null) {
                    fullPageLottie?.clearAnimation()
                    fullPageLottie?.visibility = View.GONE
                } else {
                    // The impression is sent once for each lottie data object, because the flag is
                    // stored on that object.
                    if (animationData.lottie?.isTracked == false) {
                        AtomicInit.providerHolder?.getTrackingProvider()?.trackImpression(animationData.lottie)
                        animationData.lottie?.isTracked = true
                    }
                    fullPageLottie?.setAnimationFromUrl(animationData.lottie?.url)
                    fullPageLottie?.visibility = View.VISIBLE
                    // With no repeat count given, the animation loops until it is stopped.
                    fullPageLottie?.repeatCount = animationData.lottie?.repeatCount ?: ValueAnimator.INFINITE
                    // Old listeners are removed first, so triggering again attaches only one
                    // listener and not one per trigger.
                    fullPageLottie?.removeAllAnimatorListeners()
                    fullPageLottie?.addAnimatorListener(FullPageLottieListener(this))
                    fullPageLottie?.playAnimation()
                }
            }

            actionItem?.actionType.equals(
                "crystal_api_call_with_loader",
                ignoreCase = false
            ) -> {
                val apiCallActionData = (actionItem?.actionData as? ApiCallActionData)
                // The same API data is re-wrapped as an "api_call_on_tap" item. The recursive call
                // then reaches the else branch, with a callback that still holds the original item
                // for the loader.
                val apiCallActionItem = ActionItemData(
                    actionType = "api_call_on_tap",
                    actionData = apiCallActionData
                )
                handleActionItem(
                    actionItem = apiCallActionItem,
                    actionCallback = CrystalLoaderActionCallback(this, actionItem)
                )
            }

            else -> {
                interactionProvider?.handleActionItem(
                    actionItem = actionItem,
                    item = item,
                    actionCallback = actionCallback
                )
            }
        }
    }

    /**
     * Prepares a ChangeBounds transition on the toolbar so that the header's next layout changes
     * animate over 300 ms. When it ends, the map padding is recomputed 200 ms later from the
     * settled heights. A null header, or any change in subtitle 2 or 3, also animates the fragment
     * container, but only while the sheet is expanded and the response has map data.
     */
    fun animateHeaderChange(headerData: HeaderData?) {
        val hasTextChanged = headerData == null ||
                headerSubtitle2?.text != headerData.subtitle2?.text ||
                headerSubtitle3?.text != headerData.subtitle3?.text

        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    // Posted on mainHandler, so onDestroy drops it if the fragment is destroyed
                    // before it runs.
                    mainHandler.postDelayed(MapPaddingRunnable(this@CrystalFragmentV2), 200L)
                }
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }

        TransitionManager.beginDelayedTransition(toolbarBackground, transition)

        if (hasTextChanged) {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                (viewModel?.crystalResponseLiveData?.value?.mapData)?.let {
                    TransitionManager.beginDelayedTransition(fragmentContainerView, transition)
                }
            }
        }
    }

    /**
     * False for a blank name, a missing activity, a package that is not installed, or any lookup
     * error. True only when the package is installed and enabled.
     */
    override fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrBlank()) return false
        return try {
            val applicationInfo = activity?.applicationContext?.packageManager?.getApplicationInfo(packageName, 0)
            applicationInfo?.enabled ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An empty list when the view model is not a CrystalFragmentViewModel.
     */
    override fun convertSnippetToRvData(snippet: SnippetResponseData?): List<UniversalRvData> {
        return (viewModel as? CrystalFragmentViewModel)?.convertSnippetToRvData(snippet) ?: listOf()
    }

    /**
     * The tracking value is read before the toggle. An expanded switcher is sent as
     * "closed_switcher" because this click closes it, and a collapsed one as "opened_switcher".
     */
    fun trackSwitcherClick(headerData: HeaderData?) {
        AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(
            headerData?.switchOrderData,
            mapOf(
                "var6" to if (viewModel?.isSwitcherExpanded() == true) "closed_switcher" else "opened_switcher"
            ),
        )

        viewModel?.onSwitcherClicked()
    }

    /**
     * The shared pill container shows while either the header pill or the refresh button shows,
     * and hides only when both are hidden.
     */
    fun updatePillVisibility() {
        val isHeaderVisible = headerPillContainer?.isVisible == true
        val isRefreshVisible = refreshButtonContainer?.isVisible == true

        refreshPillContainer?.isVisible = isHeaderVisible || isRefreshVisible
    }

    /**
     * The delay snippet shows only when delay data exists and the view model explicitly says not
     * to hide it. A view model of another type yields null, which is not false, so the snippet
     * hides. Each call that shows it starts a new 300 ms fade from alpha 0.
     */
    fun updateTimelineVisibility() {
        val delayData = viewModel?.getDelaySnippetLiveData()?.value

        if (delayData != null) {
            if ((viewModel as? CrystalFragmentViewModel)?.shouldHideDelaySnippet() == false) {
                ObjectAnimator.ofFloat(timelineDelaySnippet, View.ALPHA, 0f, 1f).run {
                    this.duration = 300
                    this.interpolator = AccelerateInterpolator()
                    this.start()
                }
                timelineDelaySnippet?.visibility = View.VISIBLE
            } else {
                timelineDelaySnippet?.visibility = View.GONE
            }
        } else {
            timelineDelaySnippet?.visibility = View.GONE
        }
    }

    /**
     * Plays the order placed animation once per launch. It reads the order success data from the
     * activity intent and plays only when that data has a url or an image name and the
     * "is_from_cart_make_order" preference is set. While it plays, crystal responses are held back
     * by detaching the response observer, and each end path attaches it again. The intent extra
     * and the preference are removed at the end in all cases, so a recreated view does not replay
     * the animation.
     */
    fun playOrderPlacedLottie() {
        val fragment = if (isAdded) this else null
        val hostActivity = fragment?.activity
        if (fragment != null && hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
            run playBlock@{
                val orderSuccessData = fragment.activity?.intent?.extras?.getSerializable("order_success_data") as? OrderSuccessData
                fragment.context?.let { context ->
                    AtomicViewUtils.getColorFromData(context, orderSuccessData?.bgColorData)?.let {
                        centreLottieLayout?.setBackgroundColor(it)
                    }
                }
                val screenWidth = AtomicViewUtils.getScreenWidth()
                // The animation is a square sized from the screen width. For example, 1080 px with
                // no anchorWidth gives 1080 * 0.6 = 648 px per side.
                val size = (screenWidth * (orderSuccessData?.anchorWidth ?: 0.6)).toInt()
                centreLottieView?.layoutParams?.height = size
                centreLottieView?.layoutParams?.width = size
                val observer = crystalResponseObserver
                val animation = orderSuccessData?.animation
                if (orderSuccessData != null && animation != null) {
                    val hasAnimationSource = !animation.url.isNullOrEmpty() || !animation.imageName.isNullOrEmpty()
                    if (hasAnimationSource && BasePreferencesManager.getBoolean("is_from_cart_make_order", false)) {
                        // The observer was attached in onViewCreated. It is detached here, so
                        // responses are not rendered under the animation until an end path
                        // attaches it again.
                        viewModel?.crystalResponseLiveData
                            ?.removeObserver(observer)
                        centreLottieLayout?.visibility = View.VISIBLE

                        val counterData = orderSuccessData.counterSnippetData
                        if (counterData != null) {
                            centreLottieView?.translationY = counterTranslationY
                            centerSecondaryTitle?.translationY = counterTranslationY
                            centerSecondarySubtitle?.translationY = counterTranslationY
                            counterView?.apply {
                                // INVISIBLE and not GONE, so the counter keeps its space under the
                                // shifted animation and texts.
                                visibility = View.INVISIBLE
                                setData(counterData)
                            }
                        } else {
                            counterView?.visibility = View.GONE
                            centreLottieView?.translationY = 0f
                            centerSecondaryTitle?.translationY = 0f
                            centerSecondarySubtitle?.translationY = 0f
                        }
                        AtomicViewUtils.setTextData(
                            centreLottieText,
                            ZTextData.Companion.create(25, orderSuccessData.title, textColorRes = R.color.sushi_black)
                        )
                        centreLottieText?.visibility = View.GONE
                        centreLottieView?.repeatCount = animation.repeatCount ?: 0
                        val url = animation.url
                        // A url wins over a bundled image name. The tracked source string records
                        // which one was used.
                        if (!url.isNullOrEmpty()) {
                            centreLottieView?.setAnimationFromUrl(url)
                            trackOrderSuccess(orderSuccessData, "url is not empty")
                        } else {
                            centreLottieView?.setAnimation(animation.imageName)
                            trackOrderSuccess(orderSuccessData, "url is empty, imageName is not empty")
                        }
                        centreLottieView?.playAnimation()
                        centreLottieView?.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                                trackOrderSuccess(orderSuccessData, "inside onAnimationRepeat")
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                trackOrderSuccess(orderSuccessData, "inside onAnimationEnd")
                                // Without an address duration, nothing else is shown after the
                                // animation, so the page starts receiving responses when it ends.
                                if (orderSuccessData.addressVisibilityDuration == null) {
                                    observeCrystalResponse()
                                }
                            }

                            override fun onAnimationStart(animation: Animator) {
                                trackOrderSuccess(orderSuccessData, "inside onAnimationStart")
                                // With an address duration, the secondary title and subtitle fade
                                // in over 300 ms while the animation scales over pipDelay, 1500
                                // ms. All three run together in a fresh AnimatorSet that onStop
                                // can cancel.
                                if (orderSuccessData.addressVisibilityDuration != null) {
                                    animatorSet = AnimatorSet()
                                    centerSecondaryTitle?.alpha = 0f
                                    centerSecondarySubtitle?.alpha = 0f
                                    centerSecondaryTitle?.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                                    AtomicViewUtils.setTextData(
                                        centerSecondaryTitle,
                                        ZTextData.Companion.create(47, orderSuccessData.secondaryTitle, textColorRes = R.color.sushi_grey_900)
                                    )
                                    AtomicViewUtils.setTextData(
                                        centerSecondarySubtitle,
                                        ZTextData.Companion.create(25, orderSuccessData.secondarySubtitle, textColorRes = R.color.sushi_grey_600)
                                    )
                                    // The subtitle is made visible only when data for it exists,
                                    // although its fade still runs.
                                    if (orderSuccessData.secondarySubtitle != null) {
                                        centerSecondarySubtitle?.visibility = View.VISIBLE
                                    }

                                    val layoutAnimator = centreLottieView?.let {
                                        AnimatorUtil.Companion.scaleAnimator(it, pipDelay, 1f).apply {
                                            addListener(OrderPlacedScaleListener(orderSuccessData, this@CrystalFragmentV2))
                                            interpolator = AccelerateDecelerateInterpolator()
                                        }
                                    }
                                    val startTextAnimation =
                                        centerSecondaryTitle?.let {
                                            AnimatorUtil.Companion.fadeInAnimator(it, 300L)
                                        }

                                    val endTextAnimation =
                                        centerSecondarySubtitle?.let {
                                            AnimatorUtil.Companion.fadeInAnimator(it, 300L)
                                        }

                                    // The scale animation is missing only when centreLottieView is
                                    // null. In that case responses are attached again straight
                                    // away so the page does not stay blocked.
                                    if (layoutAnimator != null) {
                                        OrderTrackingSDK.getClientHandler().trackEvent(
                                            "OrderSuccessAnimationShown",
                                            if (orderSuccessData.secondaryTitle?.text.isNullOrEmpty()) "0" else "1",
                                            if (orderSuccessData.secondarySubtitle?.text.isNullOrEmpty()) "0" else "1",
                                            orderSuccessData.addressVisibilityDuration.toString()
                                        )
                                        centreLottieText?.visibility = View.GONE
                                        animatorSet?.playTogether(layoutAnimator, startTextAnimation, endTextAnimation)
                                        if (animatorSet?.isRunning == false) {
                                            animatorSet?.start()
                                        } else {
                                            animatorSet?.cancel()
                                            animatorSet?.start()
                                        }
                                    } else {
                                        observeCrystalResponse()
                                    }
                                }
                                val hapticFeedback = orderSuccessData.hapticFeedback
                                // Haptics run unless the data explicitly turns them off, so a null
                                // flag counts as on. Unless sound is disabled, the media player is
                                // released 3000 ms later, but only if the fragment is still
                                // attached.
                                if (hapticFeedback == null || hapticFeedback == true) {
                                    centreLottieView?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                    if (orderSuccessData.shouldNotPlayOrderSuccessSound == true) {
                                        // This return leaves onAnimationStart only, skipping the
                                        // delayed media release.
                                        return
                                    }
                                    launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
                                        delay(3000L)
                                        if (fragment.isAdded) {
                                            releaseMediaPlayer()
                                        }
                                    }
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                trackOrderSuccess(orderSuccessData, "inside onAnimationCancel")
                                // A cancelled animation hides its layout and attaches the response
                                // observer again right away.
                                centreLottieLayout?.visibility = View.GONE
                                if (fragment.viewLifecycleOwner != null) {
                                    viewModel?.crystalResponseLiveData
                                        ?.observe(
                                            fragment.viewLifecycleOwner,
                                            crystalResponseObserver,
                                        )
                                }
                            }
                        })
                        return@playBlock
                    }
                }
                // This branch runs when there is no animation source or the preference is unset.
                // The failure is logged only for an order that came from the cart.
                if (BasePreferencesManager.getBoolean("is_from_cart_make_order", false)) {
                    trackOrderSuccess(orderSuccessData, "url and imageName both are null")
                }
                centreLottieLayout?.visibility = View.GONE
                viewModel?.crystalResponseLiveData?.observe(
                    fragment.viewLifecycleOwner,
                    crystalResponseObserver,
                )
            }
        }
        // Runs even when the guard above failed, so the one-time data is used up either way.
        activity?.intent?.removeExtra("order_success_data")
        BasePreferencesManager.remove("is_from_cart_make_order")
    }

    /**
     * Passes the update on to every direct child fragment that handles snippet updates. This
     * fragment applies nothing itself.
     */
    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        childFragmentManager.fragments.forEach {
            if (it is SnippetUpdateListener)
                it.updateSnippet(updateSnippetActionData)
        }
    }

    /**
     * Runs on Dispatchers.Default in lifecycleScope, so it is dropped if the lifecycle ends first.
     * Errors are logged, and the empty handler drops anything that escapes.
     */
    fun releaseMediaPlayer() {
        lifecycleScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
            try {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
                AtomicInit.logException(e)
            }
        }
    }

    /**
     * Does nothing in PiP mode. With animate set, the header transition starts 100 ms later on
     * mainHandler, otherwise at once.
     */
    fun updateHeaderWithDelay(
        animate: Boolean = false,
        data: HeaderData? = null,
    ) {
        if (!BasePreferencesManager.getBoolean("current_pip_mode", false)) {
            if (animate) {
                mainHandler.postDelayed({ animateHeaderChange(data) }, 100L)
            } else {
                animateHeaderChange(data)
            }
        }
    }

    /**
     * Spins the refresh button for 2000 ms, three full turns through 0 to 1080 degrees. Returns at
     * once while a spin is already running. When the first argument is false and a refresh is
     * still in progress, each spin ends by starting another. Otherwise the spin ends with a check
     * for the stuck alert, and with false the tracking time is stamped too.
     */
    fun startPulseAnimation(isSwiggy: Boolean, isInfoExpandable: Boolean) {

        if (animator?.isRunning == true) return

        // removeAllListeners clears the end listeners from earlier calls, so only the one added
        // below reacts when a spin ends.
        animator?.removeAllListeners()
        animator?.addUpdateListener(com.airbnb.lottie.n(this, 4))

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (!isSwiggy) {
                    if (isRefreshInProgress) {
                        animator?.start()
                    } else {
                        showStuckAlertIfNeeded()
                        trackingTimestamp = System.currentTimeMillis()
                    }
                } else {
                    showStuckAlertIfNeeded()
                }
            }

            private fun showStuckAlertIfNeeded() {
                // The stuck alert shows only for an expandable info, when the alert view exists
                // and is not already visible, and while the fragment is attached to a live
                // activity.
                if (isInfoExpandable && refreshAlertTitle != null && refreshAlertTitle?.visibility != View.VISIBLE && isAdded) {
                    activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            showRefreshAlert(true)
                        }
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator?.duration = 2000
        animator?.start()
    }

    /**
     * Updates the static dismiss data that the scratch card screen reads, so the value is shared
     * by every instance. Only a triggerIcon of 4 computes the directions button flag, from whether
     * the map's directions button has text; any other value gives false. Null coordinates keep the
     * previous ones.
     */
    fun setScratchCardAnimationData(
        triggerIcon: Int?,
        finalXCoordinate: Float? = null,
        finalYCoordinate: Float? = null,
    ) {
        val isPlatFormOS = if (triggerIcon == 4) {
            !(viewModel as? CrystalViewModel)?.crystalMapLiveData?.value?.directionsButton?.text.isNullOrEmpty()
        } else {
            false
        }
        val previousData = DetailedScratchCardActivityV2.dismissAnimationData
        DetailedScratchCardActivityV2.dismissAnimationData =
            DismissScratchCardAnimationData(
                finalXCoordinate = finalXCoordinate ?: previousData?.finalXCoordinate,
                finalYCoordinate = finalYCoordinate ?: previousData?.finalYCoordinate,
                isDirectionsButtonVisible = isPlatFormOS
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The receiver lives as long as the fragment instance, not its view. onDestroy unregisters
        // it with the same context lookup.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(refreshReceiver, IntentFilter("action_refresh_crystal"))
        }
    }

    override fun onDestroy() {
        // Listeners are removed first so that a spin ending during teardown cannot restart the
        // animator or post an alert.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        viewModel?.stopPolling()
        viewModel?.disconnectMqttClient()
        EventBus.unregister(OrderStatusChangedEvent, eventListener)
        EventBus.unregister(CrystalRefreshEvent, eventListener)
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(refreshReceiver)
        }
        // Drops all delayed alert, header and map padding tasks before the views go away.
        mainHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        // Cancels coroutines started with this fragment's launch, such as the pending media
        // release.
        crystalCoroutineContext.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Every attached child fragment sees each result first, whatever the request code. The
        // codes below are then handled here, and only unknown codes reach the base class.
        childFragmentManager.fragments
            .forEach {
                if (it.isAdded) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }

        when (requestCode) {
            17362 -> {
                var resultId = ""
                // Only these three result codes are logged. Any other leaves resultId empty, and
                // nothing is sent.
                when (resultCode) {
                    Activity.RESULT_OK -> resultId = "RESULT_OK"
                    Activity.RESULT_CANCELED -> resultId = "RESULT_CANCELED"
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> resultId = "RESULT_IN_APP_UPDATE_FAILED"
                }
                if (resultId.isNotEmpty()) {
                    OrderTrackingSDK.getClientHandler().trackInAppUpdateResult(
                        resultId,
                        (viewModel as? CrystalViewModel)?.resId ?: "", viewModel?.tabId ?: ""
                    )
                }
            }
            3 -> {
                if (resultCode == Activity.RESULT_OK) activity?.let {
                    OrderTrackingSDK.getClientHandler().onLocationPermissionGranted(it)
                }
            }
            301 -> {
                // The contact id is stored in the fragment's arguments, so it is kept with the
                // fragment.
                data?.extras?.getString("contact_id")?.let { id ->
                    arguments?.putString("contact_id", id)
                }
                val marketingResponse =
                    data?.getSerializableExtra("instruction_response") as? InstructionResponse
                // Each success action from the returned response is handled in list order. Without
                // a response nothing runs.
                marketingResponse?.successActionList?.forEach {
                    interactionProvider?.handleActionItem(
                        actionItem = it
                    )
                }
            }
            104 -> {
                viewModel?.onFeedbackResult()
            }
            102 -> {
                viewModel?.onCallRequestResult()
            }
            103 -> {
                refreshCrystal(null, false)
            }
            4444 -> {
                // A returned failure action is handled directly. Without one the data is fetched
                // again and any open support page hides its loader.
                val failureActionItem = data?.getSerializableExtra("failure_action") as? ActionItemData
                if (failureActionItem != null)
                    handleActionItem(
                        actionItem = failureActionItem
                    )
                else {
                    (viewModel as? CrystalFragmentViewModel)?.fetchCrystalData(false, null)
                    val fragment = childFragmentManager.findFragmentByTag("CrystalSupportPageFragment")
                    if (fragment is CrystalSupportPageFragment) {
                        fragment.showLoader(false)
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement CrystalActivityInteraction, otherwise attaching throws. onDetach
        // clears the reference again.
        if (context !is CrystalActivityInteraction) {
            throw RuntimeException("$context must implement CrystalActivityInteraction")
        } else {
            activityInteraction = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_crystal_v2, container, false)

    override fun onDetach() {
        super.onDetach()
        activityInteraction = null
    }

    override fun onPause() {
        super.onPause()
        // Releases the sound and records the PiP setting, so that onResume can detect a change
        // made while the screen was paused.
        releaseMediaPlayer()
        updatePipState()
    }

    override fun onResume() {
        super.onResume()
        val currentPipMode = !OrderTrackingSDK.getClientHandler().isPipDisabled()

        // For example, paused with PiP enabled (true) and resumed after the user disabled it
        // (false): the values differ, so a fresh fetch runs before the new state is stored.
        if (isPipEnabled != currentPipMode) {
            refreshCrystal(
                null,
                fromInit = false
            )
        }
        updatePipState()
    }

    override fun onStart() {
        super.onStart()
        // A negative value holds the time of the last onStop; refresh if the screen stayed hidden for over 30 minutes.
        if (lastResumeTime < 0) {
            // Adding the negated stop time to now gives the time spent away. Stopped at 1,000,000
            // ms and started at 2,900,000 ms, that is 1,900,000, which is above 1,800,000, so the
            // view model refreshes. The field stays positive until the next onStop.
            lastResumeTime = System.currentTimeMillis().plus(lastResumeTime)
            if (lastResumeTime > 1800000L) {
                viewModel?.refreshOnReturn()
            }
        }

        (viewModel as? CrystalFragmentViewModel)?.onFragmentLifecycleChanged("CRYSTAL_FRAGMENT_RESUMED")
        // Paired with the unregister in onStop, so install callbacks arrive only while the screen
        // is started.
        appUpdateManager?.registerListener(this)
        val context = context
        // The header is refreshed when the network was active at the last stop but is enabled and
        // inactive now. The flag is cleared so this happens once.
        if (context != null && NetworkUtilsWrapper.isEnabled(context) && !NetworkUtilsWrapper.isActive() && pendingFlag) {
            updateHeaderWithDelay(true, null)
            pendingFlag = false
        }
    }

    override fun onStop() {
        // The stop time is stored negated, so onStart can tell it apart from the 0 of a first
        // start.
        lastResumeTime = System.currentTimeMillis().times(-1)
        (viewModel as? CrystalFragmentViewModel)?.onFragmentLifecycleChanged("CRYSTAL_FRAGMENT_STOPPED")
        super.onStop()
        context?.let {
            // Left unchanged when there is no context at stop time.
            pendingFlag = NetworkUtilsWrapper.isEnabled(it) && NetworkUtilsWrapper.isActive()
        }
        appUpdateManager?.unregisterListener(this)
        animatorSet?.cancel()
        viewModel?.pauseUpdates()
    }

    /**
     * The order here matters. Views are bound first, then the view model and the adapters that
     * need it, then the decorations, observers and bottom sheet. The child fragments are added
     * next, then the order placed animation detaches the response observer before the first fetch
     * starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseFragmentContainer = view.findViewById(R.id.base_fragment_container)
        orderSwitcherView = view.findViewById(R.id.order_switcher_view)
        toolbarBackground = view.findViewById(R.id.toolbar_background)
        rootView = view.findViewById(R.id.root_view)
        bgLottieView = view.findViewById(R.id.bg_lottie_view)
        bgImageView = view.findViewById(R.id.bg_image_view)
        // The only required view. requireViewById throws when the layout lacks it.
        topImage = view.requireViewById(R.id.top_image)
        toolbarShimmerView = view.findViewById(R.id.toolbar_shimmer_view)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        pipTopLogo = view.findViewById(R.id.pip_top_z_logo)
        pipBottomView = view.findViewById(R.id.pip_bottom_view)
        fragmentContainerView = view.findViewById(R.id.fragment_container_view)
        fragmentAlphaOverlay = view.findViewById(R.id.fragment_alpha_overlay)
        ordersRecyclerView = view.findViewById(R.id.orders_recycler_view)
        timelineRecyclerView = view.findViewById(R.id.timeline_recycler_view)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        timelineContainer = view.findViewById(R.id.timeline_container)
        timelineSeparator = view.findViewById(R.id.header_timeline_separator)
        orderStatusTitle = view.findViewById(R.id.order_status_title)
        orderStatusSubtitle = view.findViewById(R.id.order_status_subtitle)
        timelineDelaySnippet = view.findViewById(R.id.timeline_delay_snippet_title)

        headerSubtitle = view.findViewById(R.id.header_subtitle)
        headerSubtitleContainer = view.findViewById(R.id.header_subtitle_container)
        headerIcon = view.findViewById(R.id.header_icon)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle2 = view.findViewById(R.id.header_subtitle_2)
        rightButton = view.findViewById(R.id.right_button)
        headerPillContainer = view.findViewById(R.id.header_pill_container)
        refreshButton = view.findViewById(R.id.refresh_button)
        refreshButtonContainer = view.findViewById(R.id.refresh_button_container)
        refreshPillContainer = view.findViewById(R.id.refresh_pill_container)
        refreshAlertTitle = view.findViewById(R.id.refresh_alert_title)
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
        separator = view.findViewById(R.id.separator)
        shimmerCrystalLayout = view.findViewById(R.id.shimmer_crystal_layout)
        toolbarLayout = view.findViewById(R.id.toolbar_layout)
        startIconView = view.findViewById(R.id.toolbar_arrow_back)
        titleContainer = view.findViewById(R.id.toolbar_title_container)
        endIconView = view.findViewById(R.id.right_button)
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
        loaderWithText = view.findViewById(R.id.loader_with_text)

        rootView?.let { AtomicViewUtils.applySystemWindowInsets(it) }

        // Seven keyframes, 180 degrees apart, from 0 to 1080. startPulseAnimation gives them a
        // duration of 2000 ms.
        animator = ObjectAnimator.ofFloat(refreshButton, View.ROTATION, 0f, 180f, 360f, 540f, 720f, 900f, 1080f)

        timelineContainer?.let {
            AtomicViewUtils.setAtomicElevation(it, ResourceUtils.getDimensionPixelOffset(R.dimen.size_12), null)
        }

        // A missing tabId becomes "0". For the source, the aerobar flag wins over
        // "source_tracking", and "Crystal Screen" is used when neither is set.
        val tabId = arguments?.getString("tabId") ?: "0"
        val deeplinkParams =
            arguments?.getSerializable("deeplink_params") as? HashMap<*, *>
        val sourceTracking = if (arguments?.getBoolean("isSourceAerobar") == true)
            "aerobar" else
            arguments?.getString("source_tracking") ?: "Crystal Screen"

        context?.also { context ->
            val fetcher =
                CrystalFetcherV2Impl()
            val repo = CrystalRepository(fetcher)
            val curator =
                CrystalCuratorV2Impl()
            val mqttClient = MqttClientProvider.getClient(context)
            val orderSuccessData = activity?.intent?.extras?.getSerializable(
                "order_success_data"
            ) as? OrderSuccessData
            val factory = CrystalFragmentV2VMImpl.Factory(
                tabId,
                repo,
                curator,
                mqttClient,
                sourceTracking,
                this,
                deeplinkParams,
                orderSuccessData?.blockerData,
                this
            )

            // The provider is scoped to this fragment. An existing view model survives recreation,
            // and the factory is used only when none exists yet.
            val viewModel = ViewModelProvider(this, factory).get(CrystalFragmentV2VMImpl::class.java)
            this.viewModel = viewModel
        }
        // Needs the view model created above. The non-null cast fails when the context was missing
        // there.
        interactionProvider = CrystalSnippetInteractionProviderV2Impl(activity, this.viewModel as CrystalFragmentV2VMImpl)

        OrderTrackingSDK.getClientHandler().setActivityReference(WeakReference(activity))

        // Both adapters share one interaction provider. The timeline adapter asks for the
        // renderers of RVType.CRYSTAL_TIMELINE_RV.
        interactionProvider?.apply {
            ordersAdapter = UniversalAdapter(
                CrystalRvRenderers.getRenderers(
                    this,
                    viewLifecycleOwner,
                )
            )
            timelineAdapter = UniversalAdapter(
                CrystalRvRenderers.getRenderers(
                    this,
                    viewLifecycleOwner,
                    RVType.CRYSTAL_TIMELINE_RV
                )
            )
        }

        toolbarBackground?.findViewById<ShimmerView>(R.id.shimmer_view_toolbar)
            ?.visibility = View.GONE

        ordersRecyclerView?.layoutManager = LinearLayoutManager(context)
        ordersRecyclerView?.adapter = ordersAdapter

        // The three decorations apply in the order they are added: snippet spacing with the view
        // model's top padding, a transparent snippet background, and base spacing on both sides of
        // each item.
        timelineAdapter?.run {
            timelineRecyclerView?.addItemDecoration(
                SnippetSpacingDecoration(
                    TimelineSnippetTypeProvider(this@CrystalFragmentV2),
                    topPadding = viewModel?.getTimelineTopPadding(),
                    context = context,
                )
            )
            timelineRecyclerView?.addItemDecoration(
                SnippetBackgroundDecoration(
                    SnippetBackgroundProvider(
                        this,
                        WeakReference(requireContext()),
                        ContextCompat.getColor(requireContext(), R.color.color_transparent),
                    )
                )
            )
            timelineRecyclerView?.addItemDecoration(
                ItemSpacingDecoration(
                    CrystalSpacingConfigurationProviderV2(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        this,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            )
        }

        timelineRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigProvider = TimelineSpanConfigProvider(this),
        )
        timelineRecyclerView?.adapter = timelineAdapter

        fragmentAlphaOverlay?.setOnClickListener(com.application.zomato.newRestaurant.view.RestaurantClickListener(this, 17))

        toolbarArrowBack?.setOnClickListener(com.application.zomato.qrScanner.view.ScannerClickListener(this, 22))

        val tv = TypedValue()
        // The toolbar height dimension is the default. When the theme defines actionBarSize, that
        // value replaces it.
        var actionBarHeight = resources.getDimensionPixelSize(R.dimen.ordersdk_toolbar_height)
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) == true) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        // Screen height less the bar. For a 2340 px screen and a 168 px bar, both the base
        // container and bottomSheetPeekHeight get 2172.
        viewModel?.updateBaseFragmentContainerheight(AtomicViewUtils.getScreenHeight() - actionBarHeight)
        bottomSheetPeekHeight = AtomicViewUtils.getScreenHeight() - actionBarHeight
        orderSwitcherView?.outlineProvider = OrderSwitcherOutlineProvider()
        // The switcher's content is clipped to the shape its outline provider gives.
        orderSwitcherView?.clipToOutline = true
        // The overlay fade is built here but not started. It hides the overlay when it ends so
        // that the overlay no longer takes touches.
        fragmentAlphaOverlay?.let { overlayView ->
            fadeAnimator = createFadeAnimator(
                view = overlayView,
                from = 0.75f,
                to = 0.0f,
                duration = fadeDuration,
                interpolator = AccelerateInterpolator()
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        overlayView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }
        }
        // The LIGHT style is stored after being applied, so that resetStatusBar restores LIGHT.
        setStatusBarColor(ResourceUtils.getColor(R.color.status_bar_color))
        setStatusBarStyle(CurrentStatusBar.LIGHT)
        statusBarStyle = CurrentStatusBar.LIGHT

        // Every observer below is bound to viewLifecycleOwner, so they all detach when the view is
        // destroyed and are added again on the next onViewCreated.
        viewModel?.getZomatoLogoLayoutData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.loginConsent.LoginConsentObserver(ZomatoLogoLayoutHandler(this), 23)
        )
        // The first attachment of the shared response observer. playOrderPlacedLottie may detach
        // it again a moment later.
        viewModel?.crystalResponseLiveData?.observe(
            viewLifecycleOwner,
            crystalResponseObserver
        )
        viewModel?.getToolbarDataLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.feedingindia.cartPage.domain.CartPageObserver(ToolbarDataHandler(this), 19)
        )
        viewModel?.getOrdersLiveData()?.observe(viewLifecycleOwner, cartObserver)
        viewModel?.getOrderSwitcherLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.collections.v14.views.CollectionsObserver(this, 26)
        )
        viewModel?.orderStatusTimelineRvLiveData?.observe(viewLifecycleOwner, CrystalViewObserver(this, 1))
        viewModel?.getTopTrackerLiveData()?.observe(viewLifecycleOwner, CrystalStateObserver(this, 1))
        viewModel?.getBackgroundLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.tabbed.fragment.TabbedObserver(BackgroundHandler(this), 15)
        )
        viewModel?.getOverlayLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.newRestaurant.view.RestaurantObserver(OverlayHandler(this), 24)
        )
        viewModel?.toastEvent?.observe(viewLifecycleOwner, CrystalEventObserver(ToastEventHandler(this), 1))
        viewModel?.getHeaderPillLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.newRestaurant.view.RestaurantStateObserver(this, 27)
        )
        viewModel?.getRefreshButtonLiveData()?.observe(viewLifecycleOwner, CrystalDataObserver(this, 1))
        (viewModel as? CrystalFragmentViewModel)?.getBottomSheetStateLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.brandreferral.view.BrandReferralObserver(this, 19)
        )
        viewModel?.getSoundLiveData()?.observe(
            viewLifecycleOwner,
            com.library.zomato.ordering.menucart.views.MenuCartObserver(1)
        )
        viewModel?.showToolbarShimmerLiveData?.observe(viewLifecycleOwner, CrystalViewObserver(this, 0))
        viewModel?.showShimmerLiveData?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.ShimmerObserver(this, 21)
        )
        viewModel?.getNitroOverlayLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.NitroOverlayObserver(this, 20)
        )
        viewModel?.orderStatusContainerLiveData?.observe(
            viewLifecycleOwner,
            com.application.zomato.faq.views.FaqObserver(OrderStatusContainerHandler(this), 23)
        )
        viewModel?.getTimelineVisibilityLiveData()?.observe(viewLifecycleOwner, CrystalStateObserver(this, 0))
        viewModel?.getOrderSwitcherTitleLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.SwitcherTitleObserver(this, 24)
        )
        viewModel?.getLeftPillLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.LeftPillObserver(this, 24)
        )
        viewModel?.getRightPillLiveData()?.observe(viewLifecycleOwner, CrystalEventObserver(this, 0))
        viewModel?.getBlurTimelineLiveData()?.observe(viewLifecycleOwner, CrystalDataObserver(this, 0))
        viewModel?.getStatusBarLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.StatusBarObserver(this, 24)
        )
        viewModel?.getBackButtonLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.BackButtonObserver(this, 19)
        )
        viewModel?.closeCrystalEventLiveData?.observe(viewLifecycleOwner, EventObserver(CloseCrystalHandler(this)))
        viewModel?.getOpenScratchCardEvent()?.observe(viewLifecycleOwner, EventObserver(ScratchCardEventHandler(this)))
        viewModel?.nonMapAndImageStateEvent?.observe(viewLifecycleOwner, EventObserver(NonMapStateHandler(this)))
        (viewModel as? CrystalViewModel)?.getMapVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.MapVisibilityObserver(this, 19)
        )
        viewModel?.getRightButtonLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.RightButtonObserver(this, 20)
        )
        // The request is consumed by setting it to false before fetching. A recreated view, which
        // receives the latest value again, then sees false and does not fetch twice.
        viewModel?.refreshRequestedLiveData?.observe(viewLifecycleOwner) { requested ->
            if (requested == true) {
                viewModel?.refreshRequestedLiveData?.value = false
                viewModel?.fetchCrystalData(true, null)
            }
        }
        viewModel?.getActionItemEvent()?.observe(viewLifecycleOwner, ActionItemEventHandler(this))
        // Registered on each view creation but unregistered only in onDestroy.
        EventBus.register(OrderStatusChangedEvent, eventListener)
        EventBus.register(CrystalRefreshEvent, eventListener)
        viewModel?.getUpdateSnippetEvent()?.observe(viewLifecycleOwner, EventObserver(UpdateSnippetEventHandler(this)))
        (viewModel as? CrystalFragmentViewModel)?.getModifyBottomSheetHeight()?.observe(
            viewLifecycleOwner,
            com.application.zomato.feedingindia.cartPage.domain.CartPageStateObserver(ModifyBottomSheetHeightHandler(this), 22)
        )
        viewModel?.getBottomLottieEvent()?.observe(viewLifecycleOwner, EventObserver(BottomLottieEventHandler(this)))
        viewModel?.getDelaySnippetLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.language.sideProfile.SideProfileObserver(DelaySnippetHandler(this), 28)
        )
        (viewModel as? CrystalFragmentViewModel)?.getPeekHeightLiveData()?.observe(viewLifecycleOwner, CrystalEventListener(this, 0))
        viewModel?.getAppUpdateEvent()?.observe(viewLifecycleOwner, EventObserver(AppUpdateEventHandler(this)))
        viewModel?.shouldEnablePollingLD?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.PollingObserver(this, 18)
        )
        viewModel?.getPermissionLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.language.sideProfile.SideProfileStateObserver(PermissionHandler(this), 29)
        )
        (viewModel as? CrystalFragmentViewModel)?.getBottomSheetVisibilityLiveData()?.observe(
            viewLifecycleOwner,
            com.zomato.chatsdk.activities.fragments.ChatFragmentObserver(BottomSheetVisibilityHandler(this), 4)
        )
        viewModel?.getInfoAlertLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.phoneverification.view.PhoneVerificationObserver(InfoAlertHandler(this), 29)
        )
        viewModel?.getRefreshAnimationLiveData()?.observe(
            viewLifecycleOwner,
            com.zomato.crystal.v3.views.CrystalV3Observer(RefreshAnimationHandler(this), 2)
        )
        viewModel?.getHeaderSubtitleLiveData()?.observe(
            viewLifecycleOwner,
            com.zomato.cartkit.genericcartV2.GenericCartObserver(HeaderSubtitleHandler(this), 3)
        )
        viewModel?.getCounterLiveData()?.observe(viewLifecycleOwner, CrystalFunctionObserver(CounterHandler(this), 2))
        viewModel?.getPipBottomLiveData()?.observe(viewLifecycleOwner, CrystalCallbackObserver(PipBottomHandler(this), 1))
        viewModel?.getTimelineTitleLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.loginConsent.LoginConsentStateObserver(TimelineTitleHandler(this), 24)
        )
        viewModel?.getFullPageLottieLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.loginConsent.LoginConsentObserver(FullPageLottieHandler(this), 24)
        )
        viewModel?.getLoaderLiveData()?.observe(viewLifecycleOwner, CrystalLiveDataObserver(LoaderHandler(this), 0))
        viewModel?.getDismissLoaderLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.faq.views.FaqStateObserver(DismissLoaderHandler(this), 26)
        )
        viewModel?.getSnackbarEvent()?.observe(
            viewLifecycleOwner,
            com.application.zomato.faq.views.FaqEventObserver(SnackbarEventHandler(this), 26)
        )
        viewModel?.getTrackingLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.faq.views.FaqDataObserver(TrackingHandler(this), 20)
        )
        viewModel?.getLoaderTextLiveData()?.observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.LoaderTextObserver(this, 24)
        )

        // Called with no coordinates, so only the directions button flag changes and the earlier
        // coordinates are kept.
        setScratchCardAnimationData(4, null, null)

        // The container must exist, because the cast throws on null. The sheet starts hidden with
        // a peek height of 0 and is switched to collapsed below, after the child fragments are
        // committed. With a peek height of 0, collapsed still shows nothing until a peek height is
        // set.
        val container = bottomSheetFragmentContainer as ViewGroup
        val behavior = BottomSheetBehavior.from(container)
        bottomSheetBehavior = behavior
        behavior.setPeekHeight(0, false)
        behavior.addBottomSheetCallback(CrystalBottomSheetCallback(this, container, behavior))
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        // Each child fragment is added only when one with its tag is not already present, as after
        // recreation, so no duplicate is stacked in the container. The commits run asynchronously.
        if (childFragmentManager.findFragmentByTag("CrystalTopFragment") !is CrystalTopFragmentV2) {
            val topFragment = CrystalTopFragmentV2()
            childFragmentManager.beginTransaction().apply {
                replace(R.id.base_fragment_container, topFragment, "CrystalTopFragment")
                commit()
            }
        }
        if (childFragmentManager.findFragmentByTag("CrystalBottomSheetFragmentV2") !is CrystalBottomSheetFragmentV2) {
            val bottomSheetFragment = CrystalBottomSheetFragmentV2()
            childFragmentManager.beginTransaction().apply {
                replace(R.id.bottom_sheet_fragment_container, bottomSheetFragment, "CrystalBottomSheetFragmentV2")
                commit()
            }
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        RiderMovementTracker(viewModel, viewLifecycleOwner)
        // Runs before the first fetch, so when the animation plays the response observer is
        // already detached once data arrives.
        playOrderPlacedLottie()
        refreshCrystal(
            "crystal_fragment_view_created",
            fromInit = true
        )

        getView()?.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this, 1))

        // Tracking starts only when a tabId argument exists and a context is present. The tab id
        // is passed as the order id.
        arguments?.getString("tabId")?.takeIf { context != null }?.let { orderId ->
            OrderTrackingSDK.getClientHandler().startAodTracking(requireContext(), orderId)
        }

        // Records the PiP setting last, giving onResume the baseline it compares against.
        updatePipState()
    }
}
