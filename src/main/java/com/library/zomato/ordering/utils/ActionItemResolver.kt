package com.library.zomato.ordering.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Runs a server click action from the ordering screens through the app's action resolver. */
object ActionItemResolver {

    /** Resolves [actionItemData] in [context] (else the [fragment]'s); returns whether it was handled. */
    fun resolve(
        actionItemData: ActionItemData?,
        context: Context? = null,
        fragment: Fragment? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
        sourceTag: String? = null
    ): Boolean {
        val ctx = context ?: fragment?.context ?: return false
        return actionItemData != null && handleClickAction(ctx, actionItemData, null, null, null)
    }

    /** Resolves [actionItemData] in [context]; a server call that it makes reports to [callback]. */
    fun handleActionItem(
        actionItemData: ActionItemData?,
        context: Context?,
        callback: ActionCallback? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ): Boolean = context != null && actionItemData != null && handleClickAction(context, actionItemData, callback, null, null)

    /** Resolves [actionItemData] in [context], then hands it to [onActionResolved] (no row, no type; none by default). */
    fun resolveAction(
        actionItemData: ActionItemData?,
        context: Context,
        onActionResolved: (ActionItemData?, UniversalRvData?, RVType?) -> Unit = { _, _, _ -> },
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) {
        resolve(actionItemData, context, flowType = flowType)
        onActionResolved(actionItemData, null, null)
    }
}
