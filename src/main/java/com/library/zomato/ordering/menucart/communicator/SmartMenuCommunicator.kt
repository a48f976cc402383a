package com.library.zomato.ordering.menucart.communicator

/** The menu-cart screen's link to its smart menu page. */
interface SmartMenuCommunicator {
    /** Whether the smart menu is on screen. */
    fun isActive(): Boolean

    /** The cart closed: the smart menu's rows follow the cart's change. */
    fun onCartClosed()
}
