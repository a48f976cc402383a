package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit

/** The shared sheet that shows server content; its buttons' taps and actions run through it. */
open class BaseGenericBottomSheet : BottomSheetDialogFragment() {

    /** A button of the sheet was tapped: the tap is tracked unless the button opts out. */
    open fun onButtonClicked(buttonData: ButtonData) {
        if (!buttonData.disableClickTracking()) {
            AtomicInit.providerHolder?.trackingProvider?.trackClick(buttonData)
        }
    }

    /** Runs [actionItemData] on behalf of [view] (a button of the sheet). */
    open fun handleClickAction(actionItemData: ActionItemData, view: View) {
        resolveClickAction(view.context, actionItemData, null, null, null)
    }
}
