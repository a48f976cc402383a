package com.library.zomato.ordering.crystalrevolution.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The order-tracking sheet of delivery instructions, at most 80% of the screen tall. */
class InstructionsBottomSheet : BottomSheetDialogFragment() {
    /** Whether the sheet's option (e.g. leave at the door) is switched on. */
    var isToggled = false
}
