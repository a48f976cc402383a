package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action of a button of the cart's paid-donation alert on the cart's page. */
open class FeedingIndiaCartSetupAction1(private val fragment: FeedingIndiaCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(action: ActionItemData) {
        ActionItemResolver.resolve(action, fragment.context, fragment)
    }
}
