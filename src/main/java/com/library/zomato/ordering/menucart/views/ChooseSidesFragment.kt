package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet where the user picks the sides of a dish (shown by the menu-cart screen under "ChooseSidesFragment"). */
class ChooseSidesFragment : BottomSheetDialogFragment() {
    /** The screen that shows the sides sheet. */
    interface Communicator
}
