package com.application.zomato.newRestaurant.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.camera.core.TaskRunnable3
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.application.zomato.R
import com.application.zomato.databinding.ActivityResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.RestaurantAudioSessionMapper
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.NudgeInfoData

/** The restaurant page: the menu and cart screen opened for one restaurant. */
open class ResMenuCartActivity : MenuCartActivity() {
    /** What the page was opened for (its intent's extra [RES_MENU_INIT_MODEL]). */
    val resMenuInitModel: ResMenuInitModel?
        get() = intent?.extras?.getSerializable(RES_MENU_INIT_MODEL) as? ResMenuInitModel

    /** Which of the restaurant's stories the user has opened. */
    val storyTracker = StoriesHelper.StoryTracker()

    /** The back button (of [source], e.g. "toolbar") was tapped: the tap is tracked and the page goes back. */
    fun handleBackAction(source: String) {
        val builder = TablesTracker.Builder()
        builder.eventName = "ResPageBackTapped"
        builder.source = source
        builder.resId = resMenuInitModel?.resId?.toString()
        Jumbo.trackEvent(builder.build())
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The page's layout: the restaurant's header and toolbar over the menu. The app bar's scroll
     * recolours the toolbar; a tap on the header toggles it, one on the toolbar is tracked.
     */
    override fun onCreatePage() {
        setContentView(R.layout.activity_res_menu_cart)
        Handler(mainLooper).post(TaskRunnable3(this, 1))
        findViewById<AppBarLayout>(R.id.res_app_bar)?.addOnOffsetChangedListener(ResMenuAppBarListener(this))
        binding?.headerContainer?.setOnClickListener(ResMenuClickListener(this, 0))
        binding?.rlTopToolbarContainer?.setOnClickListener(ResMenuClickListener(this, 1))
        Transformations.map(masterApiLiveData) { RestaurantAudioSessionMapper(0).apply(it) }
            .observe(this, ObserverDispatcher(this, 0))
    }

    /** The master API's answer for the restaurant (its details, actions and header); its details name the page. */
    val masterApiLiveData = MutableLiveData<Resource<MasterApiResponseData?>?>()

    /** Opens screens from the page; set up once the page is made. */
    var restaurantNavigator: RestaurantNavigatorImpl? = null

    /** The restaurant's details that the toolbar shows, once loaded. */
    var restaurantMetaData: RestaurantMetaData? = null

    /** The menu asks to close: the restaurant page goes away. */
    override fun closeMenu() {
        finish()
    }

    /** Runs a server action of the page (a blocker's); a null action does nothing. */
    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction ?: return
        ActionItemResolver.resolve(clickAction, this)
    }

    /** Empties the cart's state before it is filled again. */
    fun resetCartState() {
        viewModel?.getRepository()?.resetState()
    }

    /** Shows [items] (the cart's rows) as the cart's snippets. */
    fun setCartItems(items: List<*>) {
        viewModel?.getRepository()?.getSnippetListEvent()?.value = items.filterIsInstance<UniversalRvData>()
    }

    /** The page's floating views, bottom container and header, looked up in its content. */
    val binding: ActivityResMenuCartBinding? by lazy {
        findViewById<View>(android.R.id.content)?.let { ActivityResMenuCartBinding(null, it) }
    }

    /** The adapter of the page's list (the menu's rows, its rating rows among them), while the page shows one. */
    val adapter: UniversalAdapter?
        get() = getRecyclerView()?.adapter as? UniversalAdapter

    /** The view that sticks under the toolbar once the header has scrolled away (null: none). */
    var stickyView: View? = null

    /** The floating views' bottom margin while the app bar is fully expanded. */
    val baseBottomMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) }

    private var appBarStateValue: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    /** Whether the app bar is expanded or collapsed (the sticky view overlaps the header). */
    val appBarState: AppBarStateChangeListener.State
        get() = appBarStateValue

    fun setAppBarState(state: AppBarStateChangeListener.State) = updateAppBarState(state)

    /** Blends the toolbar's colour from [startColor] (header expanded) to [endColor] (collapsed). */
    val argbEvaluator: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE

    /** The page's own background colour, behind the synced header. */
    val defaultBackgroundColor: Int = Color.WHITE

    /** How far (px) the page scrolls before the toolbar is fully opaque. */
    val maxScrollDistance: Int by lazy { resources.getDimensionPixelSize(R.dimen.size_100) }

    /** Whether the menu's search is open. */
    val isSearchActive: Boolean
        get() = isSearchInProgress()

    val nitroTooltipHelper: Lazy<NitroTooltipHelper>
        get() = nitroTooltipHelperLazy

    fun isHeaderVisible(): Boolean = binding?.headerContainer?.visibility == View.VISIBLE

    /** Whether the header shows the restaurant's image. */
    fun hasImageHeader(): Boolean = binding?.headerImage?.visibility == View.VISIBLE

    /** Shows the header's image fully again (it fades while the page collapses). */
    fun refreshImageHeader() {
        binding?.headerImage?.alpha = 1f
    }

    /** The toolbar's title shows while the app bar is collapsed; [animate] fades it. */
    fun updateToolbarVisibility(animate: Boolean) {
        val title = binding?.toolbarTitle ?: return
        val show = appBarState == AppBarStateChangeListener.State.COLLAPSED
        title.visibility = if (show) View.VISIBLE else View.GONE
        if (animate && show) {
            title.alpha = 0f
            title.animate().alpha(1f).setDuration(TOOLBAR_ANIMATION_MILLIS).start()
        }
    }

    fun onCollapsed() = refreshToolbar(true)

    fun onExpanded() = refreshToolbar(true)

    /** Tints the header behind the toolbar with [color] when [apply], else gives it the page's colour. */
    fun applyBackground(apply: Boolean, color: Int) {
        binding?.headerContainer?.setBackgroundColor(if (apply) color else defaultBackgroundColor)
    }

    /** The header behind the toolbar goes back to no tint. */
    fun resetBackground() {
        binding?.headerContainer?.background = null
    }

    /** The status bar's colour for the app bar's state: white when collapsed, clear when expanded. */
    fun statusBarColor(): Int =
        if (appBarState == AppBarStateChangeListener.State.COLLAPSED) Color.WHITE else Color.TRANSPARENT

    fun updateStatusBar(color: Int) {
        window?.statusBarColor = color
    }

    /** Shows the header's buttons (the header expanded). */
    fun expandHeader() {
        binding?.layoutButtons?.visibility = View.VISIBLE
    }

    /** Expands the header, or folds its buttons away when they show. */
    fun toggleHeader() {
        if (binding?.layoutButtons?.visibility == View.VISIBLE) {
            binding?.layoutButtons?.visibility = View.GONE
        } else {
            expandHeader()
        }
    }

    /** A tap on the page's [source] (e.g. "toolbar") is tracked. */
    fun trackClick(source: String) {
        val builder = TablesTracker.Builder()
        builder.eventName = "ResPageTapped"
        builder.source = source
        builder.resId = resMenuInitModel?.resId?.toString()
        Jumbo.trackEvent(builder.build())
    }

    /** The tip shown under the header while the page is fully expanded (null: none). */
    var tooltipText: String? = null

    val nitroTooltipHelperLazy: Lazy<NitroTooltipHelper> = lazy { NitroTooltipHelper(this) }

    /** How far (px) the cart nudge's tooltip sits over its anchor. */
    val nudgeTooltipOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) }

    /** The cart nudge shows only while no other tip shows and the menu's search is closed. */
    fun canShowNudgeTooltip(): Boolean = nitroTooltipHelperLazy.value.tooltip == null && !isSearchActive

    /** The nudge's first button: its action runs. */
    inner class PrimaryButtonClickAction(val data: NudgeInfoData) : () -> Unit {
        override fun invoke() = handleClickAction(data.primaryButtonData?.clickAction)
    }

    /** The nudge's anchor was tapped while it showed: the tap is tracked and the nudge goes. */
    inner class AnchorViewClickAction(val data: NudgeInfoData) : () -> Unit {
        override fun invoke() {
            trackClick("nudge_anchor")
            nitroTooltipHelperLazy.value.tooltip?.hide()
        }
    }

    /** A floating view at [viewTop] moves to [newMargin] only once laid out and when the margin changes. */
    fun shouldUpdateBottomMargin(viewTop: Int, currentMargin: Int, newMargin: Int): Boolean =
        viewTop > 0 && currentMargin != newMargin

    /** The tip shows when there is one and it is not showing yet. */
    fun shouldShowTooltip(): Boolean =
        !tooltipText.isNullOrEmpty() && binding?.headerContainer != null && nitroTooltipHelperLazy.value.tooltip == null

    fun showTooltip() {
        val anchor = binding?.headerContainer ?: return
        nitroTooltipHelperLazy.value.showTooltip(anchor, tooltipText ?: return)
    }

    /** The tip was taken off the screen: it is forgotten, so it can show again. */
    fun onTooltipHidden() {
        nitroTooltipHelperLazy.value.tooltip = null
    }

    fun updateAppBarState(state: AppBarStateChangeListener.State) {
        appBarStateValue = state
    }

    /** Colours the status bar for the app bar's state: white when collapsed, clear when expanded. */
    fun refreshToolbar(animate: Boolean) {
        val color = statusBarColor()
        val window = window ?: return
        if (animate) {
            ValueAnimator.ofArgb(window.statusBarColor, color).apply {
                duration = TOOLBAR_ANIMATION_MILLIS
                addUpdateListener { window.statusBarColor = it.animatedValue as Int }
            }.start()
        } else {
            window.statusBarColor = color
        }
    }

    /** The sticky view shows only while the app bar is collapsed. */
    fun updateStickyView(view: View?) {
        view?.visibility = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private const val TOOLBAR_ANIMATION_MILLIS = 200L

        const val RES_MENU_INIT_MODEL = "res_menu_init_model"
    }
}
