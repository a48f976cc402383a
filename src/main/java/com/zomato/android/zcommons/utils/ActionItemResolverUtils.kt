package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs click actions through the app's click-action handler. */
object ActionItemResolverUtils {
    /**
     * Hands [actionItemData] to [handler], run from [activity] ([fragment]'s when none); a server
     * call reports to [callback]. Returns whether it was handled (not without a handler).
     */
    @JvmStatic
    fun resolve(
        handler: CommonsInitializer.ClickActionHandler?,
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback? = null,
        fragment: Fragment? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
        sourceTag: String? = null,
    ): Boolean = handler?.handleClickAction(actionItemData, activity, callback, fragment, flowType) ?: false
}
