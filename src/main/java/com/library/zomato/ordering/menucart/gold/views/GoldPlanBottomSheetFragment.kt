package com.library.zomato.ordering.menucart.gold.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import java.io.Serializable

/** The gold plan sheet of the menu and cart. */
class GoldPlanBottomSheetFragment : BottomSheetDialogFragment() {
    /** What the sheet is opened with: the page [data], whether the caller wants the chosen plan back, and the [source] screen. */
    class InitModel(
        val data: GoldPlanPageActionData,
        val resultRequired: Boolean,
        val source: Int?
    ) : Serializable
}
