package com.library.zomato.ordering.orderscheduling

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The sheet where the user picks when the order is delivered. */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {
    /** What the sheet is opened with. */
    class InitModel : Serializable

    /** Hears the sheet (as the menu-cart event handler names it). */
    interface Listener

    /** Hears the sheet's pick (as the menu-cart screen names it). */
    interface SelectionListener

    /** A button of the sheet was tapped: its click action runs from this sheet. */
    fun handleButtonClick(buttonData: ButtonData) {
        ActionItemResolver.resolve(buttonData.clickAction, context, this)
    }
}
