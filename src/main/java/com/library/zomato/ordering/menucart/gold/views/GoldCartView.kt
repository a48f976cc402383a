package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHelper

/**
 * A screen showing the gold membership in the menu or cart: a gold change refreshes its cart, and it
 * is told about the taps on its popups.
 */
interface GoldCartView {
    /**
     * A popup button of action type [actionType] was tapped on the gold element of [source]; a view
     * that shows no gold popups (the menu's view model) has nothing to do.
     */
    fun onGoldDialogActionClicked(source: Int?, actionType: String?) = Unit

    /** Refreshes the cart, showing the loader when [showLoader]; [callType] says why. */
    fun refreshCart(showLoader: Boolean = true, callType: Int = 0)

    /** Loads the menu again. */
    fun refreshMenu()

    /** Opens the gold plan page of [initModel]. */
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)

    /** Adds (or changes) the gold plan of the order to [result]. */
    fun updateGoldPlan(result: GoldPlanResult?)

    /** Takes the user back to the restaurant's menu. */
    fun openMenuPage()

    /** The gold button of [source] was tapped with an action that the gold helper leaves to the view. */
    fun onGoldActionButtonClicked(source: Int?)

    /** A gold button was tapped with [data]: its action runs on this view. */
    fun onGoldActionButtonClicked(data: GoldActionData) =
        GoldActionHelper.handleAction(null, this, GoldActionWithTrackingData(data))

    /** The actions that gold elements run on a view. */
    object Actions {
        @JvmStatic
        fun refreshCart(view: GoldCartView, showLoader: Boolean, callType: Int) = view.refreshCart(showLoader, callType)
    }
}
