package com.library.zomato.ordering.newpromos.view

import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.OrderingAlertUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The offers page's alert: a tapped button's action runs in [activity]. */
class PromoAlertListener(private val activity: PromoActivity) : OrderingAlertUtils.AlertActionListener {
    override fun onAlertAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, activity)
    }
}
