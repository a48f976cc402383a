package com.library.zomato.ordering.menucart.gold.views

/** A screen showing the gold membership in the menu or cart, told about the taps on its popups. */
interface GoldCartView {
    /** A popup button of action type [actionType] was tapped on the gold element of [source]. */
    fun onGoldDialogActionClicked(source: String?, actionType: String?)
}
