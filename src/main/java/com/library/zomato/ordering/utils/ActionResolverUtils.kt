package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a server click action of the ordering screens (through [ActionItemResolver]). */
object ActionResolverUtils {

    /** Resolves [clickAction] in [context] for [flowType]; returns whether it was handled. */
    @JvmStatic
    fun resolveAction(clickAction: ActionItemData?, context: Context?, flowType: FLOW_TYPE): Boolean =
        ActionItemResolver.resolve(clickAction, context, flowType = flowType)
}
