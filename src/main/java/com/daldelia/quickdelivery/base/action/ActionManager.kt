package com.daldelia.quickdelivery.base.action

import android.content.Context
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the quick-delivery screens' click actions: cart changes here, the rest through the app's resolver. */
object ActionManager {

    @JvmStatic
    fun doAction(context: Context, action: ActionItemData) {
        val addItem = (action.actionData as? CalvizoModifyCartActionData)?.payload?.add_item
        if (addItem != null) {
            QuickDeliveryLib.getCartHolder().setQuantity(addItem.productId, addItem.quantity ?: 1)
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
