package com.library.zomato.ordering.crystalrevolution.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.data.InstructionData
import java.io.Serializable

/** The order-tracking sheet of delivery instructions, at most 80% of the screen tall. */
class InstructionsBottomSheet : BottomSheetDialogFragment() {
    /** Whether the sheet's option (e.g. leave at the door) is switched on. */
    var isToggled = false

    /** What the sheet opens with: its type, handed back with the submitted instructions. */
    class InitModel(val bottomSheetType: String? = null) : Serializable

    /** Hears the instructions the user submits. */
    interface Listener {
        fun onInstructionsSubmitted(bottomSheetType: String, instructions: List<InstructionData>)
    }

    var listener: Listener? = null

    /** The instruction typed for each kind (restaurant, rider …). */
    val instructionsMap = LinkedHashMap<String, InstructionData?>()
}
