package com.daldelia.quickdelivery.base.action

import android.content.Context
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * Runs the quick-delivery screens' click actions: cart changes here, a link to open as the app's
 * deep link, the rest through the app's resolver.
 */
object ActionManager {

    @JvmStatic
    fun doAction(context: Context, action: ActionItemData) {
        val addItem = (action.actionData as? CalvizoModifyCartActionData)?.payload?.add_item
        val link = action.actionData as? CalvizoDeeplinkActionData
        if (addItem != null) {
            QuickDeliveryLib.getCartHolder().setQuantity(addItem.productId, addItem.quantity ?: 1)
        } else if (link != null) {
            ActionItemResolver.resolve(ActionItemData("deeplink", DeeplinkActionData(link.url)), context)
        } else {
            ActionItemResolver.resolve(action, context)
        }
    }

    /** Runs each of [actions] in turn (none when null). */
    @JvmStatic
    fun performActions(context: Context, actions: List<ActionItemData>?) {
        actions?.forEach { doAction(context, it) }
    }
}
