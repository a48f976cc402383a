/*
 * Hands an action item directly to the cart view model's handleActionItem, with no activity check
 * or resolution step first.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class BaseCartFragmentDefaultImpls69(private val fragment: BaseCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(actionData: ActionItemData) {
        val cartFragmentViewModel: CartFragmentViewModel? = fragment.getCartViewModel()
        // If the fragment has no view model, the action is dropped.
        if (cartFragmentViewModel != null) {
            cartFragmentViewModel.handleActionItem(actionData, null)
        }
    }
}
