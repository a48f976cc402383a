package com.zomato.crystal.util

import android.app.Activity
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.instructions.InstructionsSnippetView
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2
import java.lang.ref.WeakReference

/**
 * Handles the actions that the order-tracking screen's snippets and buttons send: the view model
 * gets the first say, and what it leaves (deeplinks and the like) is run from the activity.
 */
class CrystalSnippetInteractionProviderV2Impl(
    activity: Activity?,
    private val viewModel: CrystalFragmentV2VM,
) : TimerSnippetType2.Interaction,
    InstructionsSnippetView.Interaction {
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

    /** The same as [handleAction], under the screen's names. */
    fun handleActionItem(
        actionItem: ActionItemData?,
        item: UniversalRvData? = null,
        actionCallback: ActionCallback? = null,
    ) = handleAction(actionItem, item, actionCallback)

    /** Handles an action that the screen received rather than a tap (a result, an event). */
    fun handleActionData(actionItemData: ActionItemData?) = handleAction(actionItemData)

    /** Handles the action of a tapped button. */
    fun handleClickAction(actionItemData: ActionItemData?) = handleAction(actionItemData)

    override fun onTimerSnippetType2Finished(finishAction: ActionItemData?) = handleAction(finishAction)

    override fun onInstructionsSnippetClicked(clickAction: ActionItemData?) = handleAction(clickAction)
}
