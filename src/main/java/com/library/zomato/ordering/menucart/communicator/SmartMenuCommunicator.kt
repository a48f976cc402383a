package com.library.zomato.ordering.menucart.communicator

import android.view.View
import com.library.zomato.ordering.nitro.menu.MenuButton

/** The menu-cart screen's link to its smart menu page. */
interface SmartMenuCommunicator {
    /** Whether the smart menu is on screen. */
    fun isActive(): Boolean

    /** The cart closed: the smart menu's rows follow the cart's change. */
    fun onCartClosed()

    /** The menu's floating menu button (null while no menu shows). */
    fun getMenuButton(): MenuButton?

    /** The view that opens the menu's category list now. */
    fun getCurrentMenuView(): View?
}
