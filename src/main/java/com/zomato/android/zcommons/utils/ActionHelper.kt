package com.zomato.android.zcommons.utils

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the commons kit's click actions through the app's action resolver. */
object ActionHelper {
    /**
     * Runs [actionItemData] in [activityContext] (else [context]); a server call it makes reports to
     * [callback]. [source] and [extras] name where the action came from and what goes with it.
     */
    @JvmStatic
    fun resolveAction(
        activityContext: Context?,
        actionItemData: ActionItemData,
        source: String?,
        callback: ActionCallback?,
        context: Context,
        flowType: FLOW_TYPE,
        extras: Map<String, Any?>?
    ): Boolean = ActionItemResolver.handleActionItem(actionItemData, activityContext ?: context, callback, flowType)
}
