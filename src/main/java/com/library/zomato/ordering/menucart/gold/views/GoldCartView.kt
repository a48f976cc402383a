package com.library.zomato.ordering.menucart.gold.views

/**
 * A screen showing the gold membership in the menu or cart: a gold change refreshes its cart, and it
 * is told about the taps on its popups.
 */
interface GoldCartView {
    /**
     * A popup button of action type [actionType] was tapped on the gold element of [source]; a view
     * that shows no gold popups (the menu's view model) has nothing to do.
     */
    fun onGoldDialogActionClicked(source: String?, actionType: String?) = Unit

    /** Refreshes the cart, showing the loader when [showLoader]; [callType] says why. */
    fun refreshCart(showLoader: Boolean, callType: Int)

    /** The actions that gold elements run on a view. */
    object Actions {
        @JvmStatic
        fun refreshCart(view: GoldCartView, showLoader: Boolean, callType: Int) = view.refreshCart(showLoader, callType)
    }
}
