package com.library.zomato.ordering.menucart.gold.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The gold plan sheet of the menu and cart. */
class GoldPlanBottomSheetFragment : BottomSheetDialogFragment() {
    /** What the sheet is opened with. */
    class InitModel : Serializable
}
