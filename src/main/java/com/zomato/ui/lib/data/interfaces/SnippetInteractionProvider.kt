/*
 * Adapts three snippet interaction interfaces to one activity. Callbacks that carry an action pass
 * it to runAction, which hands it to the app's click-action handler, and the other callbacks do
 * nothing. The class is abstract but declares no abstract members, and its one mutable field is
 * the checkbox-animation flag, which is kept per instance.
 */
package com.zomato.ui.lib.data.interfaces

import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsView

/**
 * Where a page's snippet taps are handled: the [activity] that runs their actions. It is the
 * interaction of the UI kit's snippets on the page (SnippetVRUtils): a tap that carries an action
 * runs it through the app's click-action handler.
 */
abstract class SnippetInteractionProvider(val activity: FragmentActivity) : V3ImageTextSnippetType34Interaction,
    OrderHistorySnippetType2.OrderHistorySnippetInteraction, TransactionTabsView.TransactionTabInteraction {
    /**
     * haveShownPureVegFleetCheckboxAnimation reports false until the setter is called, and the
     * value lasts only as long as this provider instance.
     */
    private var shownCheckboxAnimation = false

    /**
     * Skips a null action, and skips any action once the activity is finishing, so no action
     * starts from a closing screen. The three trailing arguments are always passed as null.
     */
    private fun runAction(action: ActionItemData?) {
        if (action != null && !activity.isFinishing) handleClickAction(activity, action, null, null, null)
    }

    /**
     * Taps on the type-34 snippet body, its switch items and its checkbox do nothing here, so a
     * subclass must override them to react.
     */
    override fun onItemClicked(data: V3ImageTextSnippetType34Data?) = Unit

    /**
     * Only the button's clickAction runs, and a button without one does nothing.
     */
    override fun onButtonClicked(buttonData: ButtonData) = runAction(buttonData.clickAction)

    override fun onSwitchContainerItemClick(switchItemData: SwitchItem, isItemClickableConfig: Map<SwitchItem, Boolean>) = Unit

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?) = Unit

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) = Unit

    override fun onBottomContainerItemClicked(item: V3Type34BottomContainerItemData?) = runAction(item?.clickAction)

    override fun haveShownPureVegFleetCheckboxAnimation() = shownCheckboxAnimation

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
        shownCheckboxAnimation = shown
    }

    /**
     * Taps on the whole snippet or its top container are ignored, while the button, feedback and
     * rating callbacks run the action they carry.
     */
    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) = Unit

    override fun onOrderHistoryType2TopRightButtonClicked(snippetData: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) =
        runAction(actionItemData)

    override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, actionData: ActionItemData?) = runAction(actionData)

    override fun onFeedbackButtonClicked(actionData: ActionItemData?, position: Int?) = runAction(actionData)

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) = Unit

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) = runAction(data)

    /**
     * The rating number itself is dropped and only clickAction runs; for example, a change to 4
     * stars with a null action does nothing.
     */
    override fun onOrderHistoryType2RatingChanged(item: OrderHistorySnippetType2Data?, clickAction: ActionItemData?, rating: Int) =
        runAction(clickAction)

    /**
     * Selecting a transaction tab runs that category's clickAction.
     */
    override fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) =
        runAction(category.clickAction)
}
