package com.zomato.crystal.util

import android.app.Activity
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/**
 * Handles the actions that the order-tracking screen's snippets and buttons send: the view model
 * gets the first say, and what it leaves (deeplinks and the like) is run from the activity.
 */
class CrystalSnippetInteractionProviderV2Impl(
    activity: Activity?,
    private val viewModel: CrystalFragmentV2VM,
) {
    private val activityReference = WeakReference(activity)

    /** Handles [actionItemData], tapped on [rvData]; [actionCallback] hears how a server call ended. */
    fun handleAction(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData? = null,
        actionCallback: ActionCallback? = null,
    ) {
        if (actionItemData == null) return
        if (viewModel.handleActionItemData(actionItemData, rvData, null, actionCallback)) return
        val activity = activityReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        resolveClickAction(activity, actionItemData, actionCallback, null, null)
    }

    /** Handles an action that the screen received rather than a tap (a result, an event). */
    fun handleActionData(actionItemData: ActionItemData?) = handleAction(actionItemData)

    /** Handles the action of a tapped button. */
    fun handleClickAction(actionItemData: ActionItemData?) = handleAction(actionItemData)
}
