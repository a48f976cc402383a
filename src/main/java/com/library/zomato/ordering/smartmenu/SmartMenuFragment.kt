package com.library.zomato.ordering.smartmenu

import android.view.View
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.communicator.SmartMenuCommunicator
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The smart menu page: the menu's rows in [adapter]'s list; [viewModel] is the menu's. */
class SmartMenuFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
    var viewModel: MenuCartViewModel? = null

    /** The menu's repository (its restaurant is what the page's events name). */
    var menuRepository: MenuCartRepository? = null

    /** The cart's repository: the menu's own ([menuRepository]), which holds the restaurant and its share buttons. */
    val cartRepository: MenuCartRepository?
        get() = menuRepository

    /** The name of the menu section [categoryId] (null: no such section loaded). */
    fun getCategoryName(categoryId: String?): String? =
        cartRepository?.menuInfo?.menus?.firstOrNull { it.id == categoryId }?.name

    /** The menu's items that the page pages through, and the position of the one shown. */
    var menuItems: List<UniversalRvData>? = null
    var currentPosition: Int = 0

    /** The AR view's 3D model helper (null before the AR view shows a model). */
    var threeDHelper: ArThreeDViewHelper? = null

    /** Runs the actions the page's buttons ask for (set by the page's host). */
    interface ActionCallback {
        fun onActionItemClicked(actionItemData: ActionItemData)
    }

    var actionCallback: ActionCallback? = null

    /** Told when the page is ready (set by the page's host). */
    interface Listener {
        fun onReady()
    }

    var listener: Listener? = null

    /** Draws every row again (after a cart change). */
    fun refreshViews() {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
    }

    /** The menu-cart screen's link, through which the page reaches the menu's button. */
    var menuCommunicator: SmartMenuCommunicator? = null

    /** The views along the page's bottom (its container, the cart bar, an overlay), which move together; set by the hosting screen. */
    var bottomContainer: View? = null
    var bottomOverlayView: View? = null
    lateinit var cartView: View

    fun getBottomCartView(): View = cartView

    /** The AR view's helper, when the menu shows items in AR. */
    var arThreeDViewHelper: ArThreeDViewHelper? = null

    /** The menu's floating button, shown while the menu has fab data. */
    var fabView: View? = null

    /** The floating button's server data (how its tour's tooltip behaves); null while the menu has none. */
    var fabButtonData: MenuFabButtonData? = null

    /** The AR view's renderer (null before the AR view exists) and whether AR is on. */
    var arViewHelper: ArViewHelper? = null
    var isArEnabled = true
        private set

    /** Turns AR on or off; off stops the AR view's rendering. */
    fun setArEnabled(enabled: Boolean) {
        isArEnabled = enabled
        if (enabled) arViewHelper?.startRendering() else arViewHelper?.stopRendering()
    }

    private val menuFab = MenuFab()

    /** The smart menu's floating button. */
    fun getMenuFab(): MenuFab = menuFab

    /** A back press closes the floating button's open list; whether it did. */
    fun handleBackPress(): Boolean {
        if (!menuFab.isOpen()) return false
        menuFab.popup?.dismiss(null)
        return true
    }

    companion object {
        /** The menu's fab data changed: [fragment]'s floating button shows only with data. */
        @JvmStatic
        fun onFabDataChanged(data: MenuFabData?, fragment: SmartMenuFragment) {
            fragment.fabView?.visibility = if (data != null) View.VISIBLE else View.GONE
        }

        /** The menu's floating button data came: [fragment] keeps it (its tour's tooltip) and shows its button only with data. */
        @JvmStatic
        fun handleFabButtonData(fragment: SmartMenuFragment, data: MenuFabButtonData?) {
            fragment.fabButtonData = data
            fragment.fabView?.visibility = if (data != null) View.VISIBLE else View.GONE
        }

        /** The menu's rows changed: [fragment] shows [items]. */
        @JvmStatic
        fun onMenuInfoUpdated(fragment: SmartMenuFragment, items: ArrayList<*>?) {
            fragment.menuItems = items?.filterIsInstance<UniversalRvData>()
            fragment.adapter?.setData(fragment.menuItems)
        }
    }
}
