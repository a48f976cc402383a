package com.library.zomato.ordering.menucart.views

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldCartView2
import com.library.zomato.ordering.menucart.gold.views.MenuGoldFabHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.nitro.menu.MenuButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.application.zomato.bookmarks.views.actionsheets.SwitchingLiveDataObserver
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.utils.Utils

/** A restaurant's menu page; it may show a "similar restaurants" menu (see [similarResMenuVisible]). */
class MenuFragment : Fragment() {

    var viewModel: MenuFragmentViewModelImpl? = null

    /** Set once the page forced its menu to load again. */
    var hasReloadedMenu = false

    /** The banner telling that the store does not take orders now; its close button hides it. */
    var storeAvailabilityBanner: View? = null

    /** The adapter of the menu's rows. */
    var helperAdapter: UniversalAdapter? = null

    /** The screen that hosts the menu page. */
    interface Communicator {
        /** Shows [textData] as a message over the menu. */
        fun showMessage(textData: TextData)

        /** Closes the menu (the menu sheet or page goes away). */
        fun closeMenu()

        /** Runs the click action of a button of the menu ([data] null: nothing). */
        fun handleButtonData(data: ButtonData?)

        /** The colours the menu's search sheet opens with from now on ([source] names who set them). */
        fun updateSearchColorConfig(config: SearchBottomSheetColorConfig?, source: String?)

        /** Loads the menu again. */
        fun onRefreshMenu()

        /** The menu's bottom button [buttons] was tapped. */
        fun onBottomButtonClicked(buttons: BottomButtons?)

        /** The host's own list that shows the menu's rows (null: the menu page's own list shows them). */
        fun getParentRecyclerView(): RecyclerView? = null

        /** Whether the host keeps its own background (the menu's page colour is then not applied to it). */
        fun hasCustomBackground(): Boolean = false

        /** The host's view behind the menu that takes the menu's page colour (null: none). */
        fun getParentBackgroundView(): View? = null
    }

    /** The page's view model when it is of type [clazz], else null. */
    fun <T> get(clazz: Class<T>): T? = viewModel?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    /**
     * The page makes its view model for the restaurant its screen was opened for, over the screen's
     * repository (the one the screen's view model shares, which the screen starts loading), and tells the screen
     * (a [com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator]) how each load ended.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = activity as? MenuCartActivity
        val model = host?.initModel
        if (viewModel == null) {
            val cart = host?.viewModel?.cartRepo ?: CartRepoImpl().apply { resId = model?.resId ?: 0 }
            val repository = host?.viewModel?.getRepository() ?: MenuRepoImpl(model)
            viewModel = MenuFragmentViewModelImpl(cart, repository)
        }
        viewModel?.getRepository()?.getMenuInfoLiveData()?.observe(this) { resource ->
            if (resource.status != Resource.Status.LOADING) {
                (activity as? MenuCartCommunicator)?.onStatusChanged(resource.status)
            }
        }
        viewModel?.getGoldUnlockPopupEvent()?.observe(this) { showGoldUnlockPopup(it.data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    /**
     * The page shows one page per tab of the loaded menu (its tab bar switches them), takes the
     * menu's colours ([SwitchingLiveDataObserver] case 14), shows the loader or the failure view
     * with its retry, opens the customisation sheet of an item that has customisation groups, and
     * shows the cart's bar while the cart holds dishes: a tap opens the cart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel ?: return
        val tabsLayout = view.requireViewById<ZTabsLayout>(R.id.menu_tabs)
        tabsLayout.setTabSelectionListener(MenuTabSelectionListener(this))
        viewModel.getMenuTabsLayoutData().observe(viewLifecycleOwner) { data -> showTabs(data.content?.menuTabs, tabsLayout) }
        viewModel.getMenuColorConfigLD().observe(viewLifecycleOwner, SwitchingLiveDataObserver(this, 14))
        val overlay = view.requireViewById<NitroOverlay<NitroOverlayData>>(R.id.menu_overlay)
        viewModel.getOverlayLD().observe(viewLifecycleOwner) { overlay.setItem(it) }
        viewModel.getOpenCustomizationEvent().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (activity as? MenuCartActionHandler)?.openMenuCustomization(it) }
        }
        val cartBar = view.requireViewById<ZButton>(R.id.menu_cart_button)
        cartBar.setOnClickListener { (activity as? CartCommunicator)?.openCartAt(null) }
        viewModel.getRepository().getButtonLiveData().observe(viewLifecycleOwner) { data ->
            cartBar.visibility = if (data == null) View.GONE else View.VISIBLE
            cartBar.text = data?.let { getString(R.string.menu_cart_bar, it.text) }
        }
    }

    /** The ids of the tabs that the pages show now (null: no pages yet). */
    private var shownTabIds: List<String?>? = null

    /** Shows a page ([MenuTabFragment]) per tab of [tabs], titled in [tabsLayout] by its first menu; the same tabs again keep their pages. */
    private fun showTabs(tabs: List<ZMenuTab>?, tabsLayout: ZTabsLayout) {
        tabs ?: return
        val ids = tabs.map { it.getId() }
        if (ids == shownTabIds && getViewBinding().viewPager.adapter != null) return
        shownTabIds = ids
        val pager = getViewBinding().viewPager
        pager.clearOnPageChangeListeners()
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size
            override fun getItem(position: Int): Fragment = MenuTabFragment.newInstance(position)
            override fun getPageTitle(position: Int): CharSequence? = tabs[position].menus?.firstOrNull()?.name
        }
        pager.addOnPageChangeListener(MenuTabPageListener(this, ArrayList(tabs)))
        tabsLayout.setupWithViewPager(pager)
        tabsLayout.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * Shows the gold-unlocked popup [data]: its card plays the unlock, and [GoldUnlockListener]
     * hears the card's end, tap or cancel.
     */
    fun showGoldUnlockPopup(data: GoldUnlockPopupData) {
        val context = context ?: return
        val dialog = androidx.appcompat.app.AppCompatDialog(context)
        val card = GoldCartView2(context)
        card.listener = GoldUnlockListener(this, dialog, data)
        dialog.setContentView(card)
        dialog.setOnCancelListener(DialogCancelListener(card, 0))
        dialog.show()
        card.playUnlockAnimation()
    }

    /** The host screen (the activity, which implements [Communicator]). */
    val communicator: Communicator
        get() = requireActivity() as Communicator

    /** The page's header with the restaurant's title and subtitle. */
    val headerView: MenuHeaderView by lazy { MenuHeaderView(requireContext()) }

    /** The floating button's rows by the position of the menu tab that shows each. */
    var fabList: HashMap<Int, MenuFab.FabListData>? = null

    /** Whether the similar-restaurants menu shows; [updateSimilarResMenuViews] applies it. */
    var similarResMenuVisible = false

    /** The page's root view, once created. */
    fun getContainerView(): View? = view

    /** The menu's list (the page's own, else a list made for it when the page has none). */
    @get:JvmName("menuRecyclerViewLazy") private val menuRecyclerView: RecyclerView by lazy {
        view?.findViewById(R.id.menu_recycler_view) ?: RecyclerView(requireContext())
    }

    fun getMenuRecyclerView(): RecyclerView = menuRecyclerView

    /** What the menu's rows tell the page (set with the list's adapter). */
    var menuRvInteraction: MenuRvInteractionImpl? = null

    /** The renderers of the menu's rows, shared by the menu's list and the menu button's mini cart. */
    var rvItems: ArrayList<UniversalViewRenderer<out UniversalRvData>>? = null

    /** The adapter of the menu's list. */
    var menuAdapter: UniversalAdapter? = null

    /** The page's bar at its top ([appbar]), which takes the menu's page colour. */
    class MenuBinding(val appbar: View)

    fun getMenuBinding(): MenuBinding = MenuBinding(requireView().requireViewById(R.id.appbar))

    /** Shows the cart's checkout button [data] on the menu button (null hides it). */
    fun updateCheckoutButton(data: CartButtonData?) {
        menuButton.setCheckoutButtonText(data?.title?.text)
    }

    /** Shows or hides the page's loader. */
    fun showLoader(show: Boolean) {
        view?.findViewById<View>(R.id.menu_loader)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The menu's floating "menu" button (made once, when first asked for). */
    @get:JvmName("menuButtonLazy") private val menuButton: MenuButton by lazy { MenuButton(requireContext()) }

    fun getMenuButton(): MenuButton = menuButton

    /** The page's views: [viewPager] holds the menu's tabs, one page a tab. */
    class ViewBinding(val viewPager: ViewPager)

    @get:JvmName("viewBindingLazy") private val viewBinding: ViewBinding
        get() = ViewBinding(view?.findViewById(R.id.menu_view_pager) ?: ViewPager(requireContext()))

    fun getViewBinding(): ViewBinding = viewBinding

    /** The menu's floating buttons (the first kind and the second, made when first asked for). */
    private val menuFab = MenuFab()
    @get:JvmName("menuFabV2Lazy") private val menuFabV2 by lazy { MenuFabV2() }

    fun getMenuFab(): MenuFab = menuFab

    fun getMenuFabV2(): MenuFabV2? = menuFabV2

    /** Whether the menu shows its AR view (its menu button then closes as the AR menu's). */
    var arMenuEnabled = false

    fun isArMenuEnabled(): Boolean = arMenuEnabled

    /** The page's state: the menu is loading while its repository says so (taps on it wait meanwhile). */
    val menuState = MenuState()

    inner class MenuState {
        fun isLoading(): Boolean = viewModel?.getRepository()?.getLoadingLiveData()?.value == true
    }

    /** Whether a floating button's list is open. */
    private var fabExpanded = false

    fun isFabExpanded(): Boolean = fabExpanded

    fun setFabExpanded(expanded: Boolean) {
        fabExpanded = expanded
    }

    /**
     * Something opened or closed over the menu ([interaction]): an open category list of the menu
     * button closes, naming the interaction as what closed it.
     */
    fun onUiInteraction(interaction: UiInteractionsForMenuFab) {
        if (isViewReady() && menuButton.isExpanded) menuButton.collapse(interaction.name)
    }

    /** Whether the page's view has been made (and not yet destroyed). */
    fun isViewReady(): Boolean = view != null

    /** Whether the menu shows as the AR (smart) menu: its host shows the smart menu. */
    fun isArMenu(): Boolean = (activity as? MenuCartActivity)?.isSmartMenuVisible() == true

    /** The page's views: [bottomContainer] the bar at its bottom, with its shadow. */
    class Binding(root: View?) {
        val bottomContainer = BottomContainer(root)

        class BottomContainer(root: View?) {
            val btMenuShadow: View? = root?.findViewById(R.id.bt_menu_shadow)
        }
    }

    fun getBinding(): Binding = Binding(view)

    /** The page's root view as a constraint layout (null before it is made, or when it is another layout). */
    fun getRootLayout(): ConstraintLayout? = view as? ConstraintLayout

    /** The page's root layout (the fab holder's parent), once created. */
    fun getRootContainer(): View? = view

    /** The view kept clear of the floating tabs by its bottom margin. */
    fun getBottomMarginView(): View? = view?.findViewById(R.id.menu_bottom_margin_view)

    /** The gold floating button, when the page shows one. */
    var goldFabHelper: MenuGoldFabHelper? = null

    /** Runs a server action of the page through the app's action resolver. */
    fun handleActionItem(action: ActionItemData) {
        context?.let { handleClickAction(it, action, null, null, null) }
    }

    /** The header's offers button was tapped: its [action] (the offers sheet) runs. */
    fun onOffersButtonClicked(action: ActionItemData) = handleActionItem(action)

    /** The menu's bottom buttons from the server, and the button on the page that shows their action button (made when first needed). */
    var bottomButtons: BottomButtons? = null
    private var bottomActionButton: ZButton? = null

    /** Shows [buttons]' action button at the page's bottom (hidden when there is none); a tap tells the host. */
    fun renderBottomButtons(buttons: BottomButtons?) {
        bottomButtons = buttons
        val root = view as? ViewGroup ?: return
        val button = bottomActionButton?.takeIf { it.parent == root } ?: ZButton(root.context).also { created ->
            bottomActionButton = created
            root.addView(created)
            created.setOnClickListener { communicator.onBottomButtonClicked(bottomButtons) }
        }
        button.setButtonData(buttons?.actionButtonData)
        button.visibility = if (buttons?.actionButtonData == null) View.GONE else View.VISIBLE
    }

    fun updateSimilarResMenuViews() {
        getContainerView()?.findViewById<View>(R.id.similar_res_menu)?.visibility =
            if (similarResMenuVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /** A tap on the menu's floating [button] of [fragment]'s page opens or closes its category list. */
        @JvmStatic
        fun onMenuButtonClicked(fragment: MenuFragment?, button: MenuButton?) {
            if (fragment?.isAdded != true) return
            button?.handleClick()
        }

        /**
         * Opens [deeplink] from the menu page's [activity] with [extras]; with [finishCurrent] the
         * activity closes once it opened.
         */
        @JvmStatic
        fun openDeeplink(activity: Activity, deeplink: String, extras: Bundle?, finishCurrent: Boolean) {
            val opened = Utils.openDeeplink(activity, deeplink, extras)
            if (opened && finishCurrent) activity.finish()
        }

        /**
         * The page's colours from the server: [fragment]'s page takes [config]'s page colour, and so does
         * the host's view behind the menu unless the host keeps its own background. A colour that cannot
         * be read changes nothing.
         */
        @JvmStatic
        fun setMenuColors(fragment: MenuFragment, config: MenuColorConfig?) {
            val context = fragment.context ?: return
            val color = AtomicViewUtils.getColorFromData(context, config?.pageBgColor) ?: return
            fragment.getContainerView()?.setBackgroundColor(color)
            val host = fragment.activity as? Communicator
            if (host?.hasCustomBackground() != true) host?.getParentBackgroundView()?.setBackgroundColor(color)
        }

        /** A tap on the similar-restaurants menu: its tooltip is dismissed. */
        @JvmStatic
        fun onShowSimilarResMenuClicked(fragment: MenuFragment) {
            fragment.getContainerView()?.findViewById<View>(R.id.similar_res_menu_tooltip)?.visibility = View.GONE
        }
    }
}
