package com.application.zomato.pro.planPage.v2.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillHelper
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The Pro plan page (v2): its [viewModel] loads the page, [adapter] shows its snippets in
 * [layoutContainer], under [swipeRefreshLayout]'s pull to refresh.
 */
class ProPlanPageV2Fragment : BaseFragment() {
    var viewModel: ProPlanPageV2ViewModel? = null

    /** The page's host, told of the page's events (e.g. a plan bought elsewhere) so that it can react. */
    interface Listener {
        fun onEventReceived()
    }

    var listener: Listener? = null

    /** The screen hosting the page, which draws the background the Pro pages share. */
    interface PageInteraction {
        fun setUniversalBackground(model: ProHomePageInitModel)
    }

    /** The host screen when it draws the shared background (null otherwise). */
    val pageInteraction: PageInteraction?
        get() = activity as? PageInteraction
    /** What the page's pull to refresh asks to load the page again: its view model. */
    val interactor: ProPlanPageV2ViewModel? get() = viewModel
    /** The loading and error overlay over the page. */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    var adapter: UniversalAdapter? = null
    var layoutContainer: ViewGroup? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /** The page's background image, and the view at the bottom that it reaches under. */
    var backgroundImage: View? = null
    var protectionView: View? = null

    /** The page's bottom block: its ribbon's label over its buttons' row. */
    lateinit var llBottomContainer: LinearLayout
    lateinit var label: ZTextView

    /** Whether the assisted-buying pill was shown, and its animation (when the page has the pill). */
    var assistedBuyingShown = false
    var assistedBuyingAnimationHelper: AssistedBuyingPillHelper? = null

    /** Where the assisted-buying pill is laid (over the page's bottom). */
    var assistedBuyingContainer: ViewGroup? = null

    /** Whether the pill is open (showing its message), and when its animation starts (ms after it shows; null: the default). */
    var isPillExpanded = false
    var animationStartTime: Long? = null

    /** Runs the pill's delayed animation. */
    val animationHandler = Handler(Looper.getMainLooper())
}
