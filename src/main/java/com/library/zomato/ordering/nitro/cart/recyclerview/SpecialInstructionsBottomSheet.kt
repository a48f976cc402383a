package com.library.zomato.ordering.nitro.cart.recyclerview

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
    }
}
