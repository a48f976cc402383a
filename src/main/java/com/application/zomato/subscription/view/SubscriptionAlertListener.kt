/*
 * Sends each alert action to ActionItemResolver with the fragment's activity and the fragment
 * itself.
 */
package com.application.zomato.subscription.view

import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.OrderingAlertUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the subscription page's alert buttons' actions on [fragment]'s page. */
class SubscriptionAlertListener(private val fragment: SubscriptionFragment) : OrderingAlertUtils.AlertActionListener {
    override fun onAlertAction(action: ActionItemData) {
        // The fragment's activity is null while it is detached, and that null is passed on as it
        // is.
        ActionItemResolver.resolve(action, fragment.activity, fragment)
    }
}
