/*
 * Turns a button tap into one of two flows, chosen by which constructor built the listener and
 * stored in clickType. The bottom-sheet constructor sets clickType 1 and sends the tap through
 * that sheet's button and click-action handling. The snippet constructor sets clickType 0 and
 * forwards the tap to the snippet's interaction after optional tracking. Fields a flow does not
 * use are set to null, and onClick asserts non-null on the ones its flow needs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.helpers.CommonHelpers
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class CartDeliveryButtonClickListener : View.OnClickListener {

    /**
     * 1 selects the bottom-sheet flow and 0 the snippet flow; onClick treats every value other
     * than 0 as the bottom-sheet flow.
     */
    val clickType: Int

    val baseGenericBottomSheet: BaseGenericBottomSheet?

    val buttonData: ButtonData
    val actionItemData: ActionItemData?
    val cartDeliveryInstructionSnippet: CartDeliveryInstructionSnippet?
    val cartDeliveryInstructionItem: CartDeliveryInstructionData?
    val buttonView: View?

    constructor(
        baseGenericBottomSheet: BaseGenericBottomSheet?,
        buttonData: ButtonData,
        actionItemData: ActionItemData?,
        view: View?
    ) {
        this.clickType = 1
        this.baseGenericBottomSheet = baseGenericBottomSheet
        this.buttonData = buttonData
        this.actionItemData = actionItemData
        this.cartDeliveryInstructionSnippet = null
        this.cartDeliveryInstructionItem = null
        this.buttonView = view
    }

    constructor(
        buttonData: ButtonData,
        cartDeliveryInstructionSnippet: CartDeliveryInstructionSnippet?,
        cartDeliveryInstructionItem: CartDeliveryInstructionData?,
        actionItemData: ActionItemData?
    ) {
        this.clickType = 0
        this.baseGenericBottomSheet = null
        this.buttonData = buttonData
        this.actionItemData = actionItemData
        this.cartDeliveryInstructionSnippet = cartDeliveryInstructionSnippet
        this.cartDeliveryInstructionItem = cartDeliveryInstructionItem
        this.buttonView = null
    }

    override fun onClick(v: View?) {
        when (this.clickType) {
            0x0000 -> {

                // These !! assertions throw NullPointerException when the snippet constructor was
                // given a null snippet, item or action.
                val cartDeliveryInstructionSnippet = this.cartDeliveryInstructionSnippet!!
                val cartDeliveryInstructionItem = this.cartDeliveryInstructionItem!!
                val actionItemData = this.actionItemData!!

                if (!this.buttonData.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(buttonData)
                }
                cartDeliveryInstructionSnippet.interaction?.onCartDeliveryInstructionButtonClicked(
                    cartDeliveryInstructionItem, actionItemData
                )
            }
            else -> {
                // This flow needs a non-null sheet, action and view, so the bottom-sheet
                // constructor must not be given nulls for them.
                val clickBottomSheet = baseGenericBottomSheet!!
                val actionItemData = this.actionItemData!!
                val buttonView = this.buttonView!!

                // The sheet is told about the button first. It then runs the primary action, then
                // each secondary action in list order, all against the same button view.
                clickBottomSheet.onButtonClicked(this.buttonData)
                clickBottomSheet.handleClickAction(actionItemData, buttonView)

                val secondaryClickActions = this.buttonData.secondaryClickActions
                // The extra null check lets the compiler smart-cast the list for the loop.
                if (!CommonHelpers.isNullOrEmpty(secondaryClickActions) && secondaryClickActions != null) {
                    for (data in secondaryClickActions) {
                        clickBottomSheet.handleClickAction(data, buttonView)
                    }
                }
            }
        }
    }
}
