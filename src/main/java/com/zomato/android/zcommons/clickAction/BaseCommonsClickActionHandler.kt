package com.zomato.android.zcommons.clickAction

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs server click actions for the commons kit's screens (the app registers one per key in CommonsInitializer). */
interface BaseCommonsClickActionHandler {
    /** Runs [actionItemData] from [activity] ([fragment]'s when no activity is given); a server call reports to [callback]. */
    fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback? = null,
        fragment: Fragment? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ): Boolean
}
