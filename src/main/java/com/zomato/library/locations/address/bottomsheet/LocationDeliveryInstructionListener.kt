/*
 * Callback contract for the location delivery instruction bottom sheet. It adds bottom-button
 * clicks and dismissal, each reported with the sheet's possibly null data, to the instruction
 * snippet callbacks it inherits.
 */
package com.zomato.library.locations.address.bottomsheet

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Listener

interface LocationDeliveryInstructionListener : InstructionsV4Listener {
    fun onLocationDeliveryInstructionBottomSheetBottomButtonClicked(
        data: LocationDeliveryInstructionBottomSheetData?,
        buttonData: ButtonData
    )

    fun onLocationDeliveryInstructionBottomSheetDismiss(
        data: LocationDeliveryInstructionBottomSheetData?,
        isDismissed: Boolean
    )
}
