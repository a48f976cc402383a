package com.library.zomato.ordering.menucart.gold.views

/** Hears the gold elements of the menu and cart; a gold change refreshes the cart. */
interface GoldCartView {
    /** Refreshes the cart, showing the loader when [showLoader]; [callType] says why. */
    fun refreshCart(showLoader: Boolean, callType: Int)

    /** The actions that gold elements run on a view. */
    object Actions {
        @JvmStatic
        fun refreshCart(view: GoldCartView, showLoader: Boolean, callType: Int) = view.refreshCart(showLoader, callType)
    }
}
