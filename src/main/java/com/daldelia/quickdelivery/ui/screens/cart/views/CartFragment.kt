package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick delivery cart page; its rows' actions run through [handleActionData]. */
class CartFragment : Fragment() {

    /** Runs [actionData] in the page's context (nothing without one, or while detached). */
    fun handleActionData(actionData: ActionItemData?) {
        ActionItemResolver.resolve(actionData, context = context, fragment = this)
    }
}
