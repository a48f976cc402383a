package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What a gold action that needs a signed-in user does once the user is in: it runs its
 * [successAction] as a gold action of the same source and tracking.
 */
class PostLoginAction(
    private val successAction: ActionItemData?,
    private val context: Context?,
    private val listener: GoldCartView?,
    private val goldActionWithTrackingData: GoldActionWithTrackingData,
    private val sourceData: GoldActionData,
) : () -> Unit {

    override fun invoke() {
        val action = GoldActionData(successAction, sourceData.source, sourceData.trackingData, sourceData.replaceWithText)
        GoldActionHelper.handleAction(
            context,
            listener,
            GoldActionWithTrackingData(action, goldActionWithTrackingData.resId, goldActionWithTrackingData.userGold),
        )
    }
}
