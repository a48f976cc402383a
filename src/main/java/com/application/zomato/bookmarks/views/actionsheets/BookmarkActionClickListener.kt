/*
 * Pairs a type tag with a button, a target and a data payload, all fixed by one of two
 * constructors, so each constructor decides which casts onClick will make. Type 0 tracks the
 * button, hides the keyboard from the bookmark sheet's view and passes the action item to the
 * sheet. Any other type sends the popup data's negative action to the popup's interaction, then
 * tracks the button unless it disables click tracking.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import java.io.Serializable
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1Dialog

/**
 * Click listener shared by two screens; [type] selects the handler:
 * 0 for a bookmark collection action, 1 for the negative button of a payments popup.
 */
class BookmarkActionClickListener : View.OnClickListener {
    /**
     * Set only by the constructors, 0 for the bookmark sheet and 1 for the popup; it must match
     * the runtime classes of target and data, or the casts in onClick throw.
     */
    @JvmField val type: Int
    @JvmField val buttonData: ButtonData
    @JvmField val target: Any
    @JvmField val data: Serializable

    constructor(buttonData: ButtonData, bottomSheetBookmarkCollectionAction: BottomSheetBookmarkCollectionAction, actionItemData: ActionItemData) {
        this.type = 0
        this.buttonData = buttonData
        this.target = bottomSheetBookmarkCollectionAction
        this.data = actionItemData
    }

    constructor(popup: PaymentsPopupType1Dialog, paymentsPopupType1Data: PaymentsPopupType1Data, buttonData: ButtonData) {
        this.type = 1
        this.target = popup
        this.data = paymentsPopupType1Data
        this.buttonData = buttonData
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val bottomSheetBookmarkCollectionAction = target as BottomSheetBookmarkCollectionAction
                val actionItemData = data as ActionItemData
                BookmarkTrackingHelper.trackClick(buttonData)
                val sheetView = bottomSheetBookmarkCollectionAction.view
                // Skipped when the sheet has no view; the action item is handled either way.
                if (sheetView != null) {
                    CommonsViewHelper.hideKeyboard(bottomSheetBookmarkCollectionAction.context, sheetView)
                }
                bottomSheetBookmarkCollectionAction.handleActionItemClick(actionItemData)
            }
            else -> {
                val popup = target as PaymentsPopupType1Dialog
                val paymentsPopupType1Data = data as PaymentsPopupType1Data
                // The action runs first. Tracking is skipped when the button disables it or no
                // tracking provider is set.
                popup.interaction.handleAction(paymentsPopupType1Data.negativeAction)
                if (!buttonData.disableClickTracking()) {
                    AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(buttonData)
                }
            }
        }
    }
}
