package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData

/** The cart's sheet for special cooking instructions; its close button goes back. */
class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {
    /** The instructions written in the sheet (at first those it opened with). */
    var instructions: String? = null
        get() = field ?: (arguments?.getSerializable("data") as? OpenSpecialInstructionData)?.specialInstructions

    companion object {
        const val SAVE_INSTRUCTIONS = "special_instructions"

        /** The sheet's save button: the host hears [SAVE_INSTRUCTIONS] with the instructions ("instructions") and [sheet] goes away. */
        @JvmStatic
        fun onSubmitClicked(sheet: SpecialInstructionsBottomSheet) {
            sheet.parentFragmentManager.setFragmentResult(SAVE_INSTRUCTIONS, Bundle().apply { putString("instructions", sheet.instructions) })
            sheet.dismissAllowingStateLoss()
        }

        /** The sheet that edits the instructions [data] opens with (arguments "data"). */
        @JvmStatic
        fun newInstance(data: OpenSpecialInstructionData) =
            SpecialInstructionsBottomSheet().apply { arguments = Bundle().apply { putSerializable("data", data) } }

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
