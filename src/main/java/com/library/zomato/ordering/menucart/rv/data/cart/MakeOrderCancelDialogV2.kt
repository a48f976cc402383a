package com.library.zomato.ordering.menucart.rv.data.cart

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet shown while an order is being placed, to cancel it; its close button dismisses it. */
class MakeOrderCancelDialogV2 : BottomSheetDialogFragment() {

    companion object {
        /** A tap on [dialog]'s close button: the sheet is dismissed. */
        @JvmStatic
        fun handleClick(dialog: MakeOrderCancelDialogV2, view: View?) {
            dialog.dismiss()
        }
    }
}
