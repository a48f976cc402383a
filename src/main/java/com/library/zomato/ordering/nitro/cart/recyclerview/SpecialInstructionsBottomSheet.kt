package com.library.zomato.ordering.nitro.cart.recyclerview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The cart's sheet for special cooking instructions; its close button goes back. */
class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /** The sheet that edits the instructions [data] opens with (arguments "data"). */
        @JvmStatic
        fun newInstance(data: com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData) =
            SpecialInstructionsBottomSheet().apply { arguments = android.os.Bundle().apply { putSerializable("data", data) } }

        /** The sheet's close button was tapped: [sheet] goes away. */
        @JvmStatic
        fun onSheetAction(sheet: SpecialInstructionsBottomSheet) {
            sheet.dismissAllowingStateLoss()
        }

        /** The sheet's [view] was laid out: the sheet opens fully, as tall as its content. */
        @JvmStatic
        fun onViewPosted(sheet: SpecialInstructionsBottomSheet, view: View) {
            val behavior = (sheet.dialog as? BottomSheetDialog)?.behavior ?: return
            behavior.peekHeight = view.height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
