package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.CartEvent
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherListener
import com.zomato.android.locationkit.utils.LocationListenerRegistry
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.PageIdProvider
import com.zomato.android.zcommons.baseinterface.CommunicatorRegistry
import com.zomato.android.zcommons.baseinterface.ZCommonsBaseListener
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggle
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.BottomSheetEvent
import com.zomato.android.zcommons.utils.BrandEvent
import com.zomato.android.zcommons.utils.ReferralEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeaderManager
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionHandlerListener
import com.zomato.ui.atomiclib.snippets.SnippetRegistry
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ClickListener
import com.zomato.ui.lib.data.action.ItemActionListener
import com.zomato.ui.lib.data.action.NavigationListener
import com.zomato.ui.lib.data.action.SnippetActionListener
import com.zomato.ui.lib.data.interfaces.DataInterfaceListener
import com.zomato.ui.lib.data.interfaces.LayoutListener
import com.zomato.ui.lib.data.interfaces.MiscListener
import com.zomato.ui.lib.data.interfaces.VideoPlaybackHandler
import com.zomato.ui.lib.data.tab.TabData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.PauseHelper
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.k1

open class SearchV14Fragment : LocationFragment(),
        CoroutineScope,
        SearchViewModel.SearchListener,
        ZCommonsBaseListener,
        LocationFetcherListener,
        ActionListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        FragmentHelperListener,
        DataInterfaceListener,
        StickyHeaderManager.StickyListener,
        VoiceListeningBottomsheet.BottomsheetListener,
        NavigationListener,
        AutoScrollListener,
        MiscListener,
        LayoutListener,
        ClickListener,
        SnippetActionListener,
        ItemActionListener,
        ActionHandlerListener {

    var failureLottieView: ZLottieAnimationView? = null

    var toroContainer: Container? = null

    var expandCollapseLayout: ZExpandCollapseLayout? = null

    var appBarData: TabData? = null

    var pauseHelper: PauseHelper? = null

    lateinit var coordinatorLayout: CoordinatorLayout
    var appBarLayout: AppBarLayout? = null

    var goldToggle: GoldToggle? = null
    var lottieView: ZLottieAnimationView? = null
    var aeroBarAnimator: ViewPropertyAnimator? = null

    var videoView: MediaSnippetType1VideoView? = null

    var initModel: SearchV14Activity.InitModel? = null
    var overlayFrame: FrameLayout? = null

    //functional listeners

    lateinit var actionSheet: EventObserver
    lateinit var scrollListener: RecyclerView.OnScrollListener
    lateinit var bottomSheetListener: EventObserver
    lateinit var brandListener: EventObserver
    lateinit var stationListener: AppBarLayout.OnOffsetChangedListener
    lateinit var cartListener: EventObserver
    lateinit var referralListener: EventObserver
    lateinit var handler: Handler
    lateinit var delayHandler: Handler

    val animController = BaseAnimControllerImpl()
    val bounceBackManager = BounceBackManagerImpl()

    companion object {
        // Both page types share this factory, so a "v18" page type yields a SearchV18Fragment and
        // any other value, or a null pageConfig, falls back to SearchV14Fragment.
        fun newInstance(model: SearchV14Activity.InitModel) =
                (if (model.pageConfig?.pageType == "v18") SearchV18Fragment() else SearchV14Fragment()).apply {
                    arguments = Bundle().apply {
                        putSerializable("KEY_SEARCH_INITMODEL", model)
                    }
                }
    }

    override val coroutineContext: CoroutineContext = Job()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model may be absent or of another type, in which case initModel stays null rather
        // than throwing.
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        // Each registration here is paired with an unregistration in onDestroy; keeping them in
        // the same lifecycle pair prevents a destroyed fragment from receiving callbacks.
        BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        LocationListenerRegistry.getInstance().addListener(this)
        CommunicatorRegistry.getInstance().register(this)
        // Gives the bounce back manager this fragment's lifecycle before any resume, since
        // onResume resets its state.
        bounceBackManager.lifecycle = lifecycle
    }

    final override fun onDestroy() {
        // Pending callbacks on both handlers are dropped before teardown so none can run against a
        // destroyed fragment; both handlers are lateinit and must be assigned before the fragment
        // is destroyed, or this throws.
        delayHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        k1.b(coroutineContext)
        failureLottieView?.i()
        failureLottieView?.setFailureListener(null)
        SnippetRegistry.clear()
        BasePreferencesManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        LocationListenerRegistry.getInstance().removeListener(this)
        CommunicatorRegistry.getInstance().unregister(this)
    }

    override fun onDestroyView() {
        // Listeners attached to the shared app bar and event bus are removed with the view, so a
        // recreated view does not register duplicate observers.
        appBarLayout?.e(stationListener)
        appBarLayout?.e(appBarData)
        EventBus.removeObserver(ReferralEvent, referralListener)
        EventBus.removeObserver(ActionSheetEvent, actionSheet)
        EventBus.removeObserver(BottomSheetEvent, bottomSheetListener)
        EventBus.removeObserver(BrandEvent, brandListener)
        EventBus.removeObserver(CartEvent, cartListener)
        videoView?.videoVM?.release()
        super.onDestroyView()
    }

    final override fun onPause() {
        // The animation is stopped only when the view reports it is running.
        if (lottieView?.e() == true) {
            lottieView?.b()
        }
        trackVideoCompletion()
        super.onPause()
        pauseHelper?.onPause()
        toroContainer?.let {
            // Toro videos are moved back to STARTED so playback stops while the fragment is not in
            // the foreground; onResume moves them to RESUMED with the same arguments.
            VideoPlaybackHandler.dispatchLifecycleState(this, it, getUniversalAdapter(), Lifecycle.State.STARTED, expandCollapseLayout, 48)
        }
        // The video is only paused here when the app bar is expanded, matching the condition used
        // to resume it in onResume.
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED)
            pauseVideo(false)
        // A running aero bar animation is cancelled so it does not keep animating while the page
        // is paused.
        aeroBarAnimator?.cancel()
        AeroBarHelper.pageIdProvider = null
    }

    final override fun onResume() {
        super.onResume()
        toroContainer?.let {
            VideoPlaybackHandler.dispatchLifecycleState(this, it, getUniversalAdapter(), Lifecycle.State.RESUMED, expandCollapseLayout, 48)
        }
        if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED)
            resumeVideoIfExpanded()
        // The provider is installed on resume and cleared on pause, so the aero bar only reads a
        // page id from whichever search screen is in front.
        AeroBarHelper.pageIdProvider = object : PageIdProvider {
            override val currentPageId: String?
                get() {
                    // The id is read lazily at call time, so it follows the latest search response
                    // rather than the one present on resume.
                    val response = searchViewModel.response.value as SearchAPIResponse?
                    return response?.searchID
                }
        }
        setupStatusBar()
        bounceBackManager.resetState()
    }

    final override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Only a change to the gold mode key matters, and only while this fragment is resumed and
        // visible, so a toggle made on another screen does not trigger a reload here.
        if (key == "gold_mode_status" && isResumed && userVisibleHint) {
            val newStatus = goldToggle?.let {
                // With no gold toggle on the page the new status is always false, and the check
                // below then skips the reload entirely.
                preferences?.getBoolean("gold_mode_status", false) == true
            } ?: false
            // Reloading only when the stored value differs from the toggle's selected state avoids
            // a second fetch when the toggle itself wrote the preference.
            if (goldToggle != null && newStatus != goldToggle?.toggleData?.isSelected) {
                searchViewModel.getInitialData()
                goldToggle?.onToggleChanged(searchViewModel.searchID, "search")
            }
        }
    }

}
