/*
 * Opens the gold plan page through the fragment's cart navigator and hands over the bottom sheet's
 * init model as received.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

internal class BaseCartFragmentDefaultImpls59(private val fragment: BaseCartFragment) : (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        fragment.getCartNavigator().openGoldPlanPage(it)
    }
}
