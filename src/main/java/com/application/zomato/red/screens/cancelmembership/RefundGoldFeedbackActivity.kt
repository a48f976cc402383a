package com.application.zomato.red.screens.cancelmembership

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page that asks why a gold membership is cancelled for a refund; its buttons run server actions. */
class RefundGoldFeedbackActivity : AppCompatActivity() {
    /** Runs a button's action on this page. */
    fun handleActionItemData(actionItemData: ActionItemData) {
        ActionItemResolver.resolve(actionItemData, this, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
