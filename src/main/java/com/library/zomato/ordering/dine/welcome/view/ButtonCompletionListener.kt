package com.library.zomato.ordering.dine.welcome.view

import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ApiCallCompletionListener

/**
 * Hears the call of the sanitization sheet's button: a success closes the sheet; a failure puts the
 * button back to its failure state's look.
 */
class ButtonCompletionListener(
    private val stateButton: DineTableStateButton,
    private val actionData: ApiActionDataWithState,
    private val sheet: DineTableSanitizationBottomSheet
) : ApiCallCompletionListener {
    override fun onSuccess() {
        if (sheet.isAdded) sheet.dismiss()
    }

    override fun onFailure() {
        stateButton.states?.get(actionData.failureState)?.let { sheet.updateButton(it.buttonData) }
    }
}
