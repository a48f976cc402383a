package com.zomato.dining.clickAction

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the dining pages' click actions through the app's action resolver. */
object DiningClickActionHandler {
    /** Runs [data] in [activity]; nothing without either. [flowType]: the flow asking (the app's resolver serves every flow alike). */
    @JvmStatic
    @JvmOverloads
    fun handleClickAction(data: ActionItemData?, activity: FragmentActivity?, flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) {
        if (data == null || activity == null) return
        handleClickAction(activity, data, null, null, null)
    }
}
