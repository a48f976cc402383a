package com.zomato.crystal.util

import android.app.Activity
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.library.zomato.ordering.crystalrevolution.util.resolveCrystalActionItem
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.instructions.InstructionsSnippetView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsView
import java.lang.ref.WeakReference

/**
 * Handles the actions that the order-tracking screen's snippets and buttons send: the view model
 * gets the first say, and what it leaves is run from the activity: deeplinks and the like by the
 * app's resolver, the rest by order tracking's ([resolveCrystalActionItem]). It is also the interaction
 * of the UI kit's snippets in the screen's lists (SnippetRendererUtils), whose taps it handles the same way.
 */
class CrystalSnippetInteractionProviderV2Impl(
    activity: Activity?,
    private val viewModel: CrystalFragmentV2VM,
) : TimerSnippetType2.Interaction,
    InstructionsSnippetView.Interaction, CrystalSnippetInteractionProvider, V3ImageTextSnippetType34Interaction,
    OrderHistorySnippetType2.OrderHistorySnippetInteraction, TransactionTabsView.TransactionTabInteraction {
    private val activityReference = WeakReference(activity)
    private var shownCheckboxAnimation = false

    /** Handles [actionItemData], tapped on [rvData]; [actionCallback] hears how a server call ended. */
    fun handleAction(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData? = null,
        actionCallback: ActionCallback? = null,
    ) {
        if (actionItemData == null) return
        if (viewModel.handleActionItemData(actionItemData, rvData, null, actionCallback)) return
        val activity = activityReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // What the app's resolver leaves (calls, masked calls, shares, sheets …) goes to order tracking's own.
        if (!resolveClickAction(activity, actionItemData, actionCallback, null, null)) {
            resolveCrystalActionItem(actionItemData, activity, actionCallback)
        }
    }

    /** The same as [handleAction], under the screen's names. */
    override fun handleActionItem(
        actionItem: ActionItemData?,
        item: UniversalRvData?,
        actionCallback: ActionCallback?,
    ) = handleAction(actionItem, item, actionCallback)

    /**
     * Handles an action that the screen received rather than a tap (a result, an event). The view
     * model's own hand-on of an action it left ([CrystalFragmentV2VM.getActionItemEvent]) is skipped:
     * [handleAction], which handed it on, runs it (going back to the view model would hand it on again).
     */
    fun handleActionData(actionItemData: ActionItemData?) {
        if (actionItemData !== viewModel.getActionItemEvent().value) handleAction(actionItemData)
    }

    /** Handles the action of a tapped button. */
    fun handleClickAction(actionItemData: ActionItemData?) = handleAction(actionItemData)

    override fun onTimerSnippetType2Finished(finishAction: ActionItemData?) = handleAction(finishAction)

    override fun onInstructionsSnippetClicked(clickAction: ActionItemData?) = handleAction(clickAction)

    override fun onItemClicked(data: V3ImageTextSnippetType34Data?) = Unit

    override fun onButtonClicked(buttonData: ButtonData) = handleAction(buttonData.clickAction)

    override fun onSwitchContainerItemClick(switchItemData: SwitchItem, isItemClickableConfig: Map<SwitchItem, Boolean>) = Unit

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?) = Unit

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) = Unit

    override fun onBottomContainerItemClicked(item: V3Type34BottomContainerItemData?) = handleAction(item?.clickAction)

    override fun haveShownPureVegFleetCheckboxAnimation() = shownCheckboxAnimation

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
        shownCheckboxAnimation = shown
    }

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) = Unit

    override fun onOrderHistoryType2TopRightButtonClicked(snippetData: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) =
        handleAction(actionItemData, snippetData)

    override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, actionData: ActionItemData?) =
        handleAction(actionData, item)

    override fun onFeedbackButtonClicked(actionData: ActionItemData?, position: Int?) = handleAction(actionData)

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) = Unit

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) = handleAction(data)

    override fun onOrderHistoryType2RatingChanged(item: OrderHistorySnippetType2Data?, clickAction: ActionItemData?, rating: Int) =
        handleAction(clickAction, item)

    override fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) =
        handleAction(category.clickAction)
}
