package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The add-on recommendations sheet; [onDismissAction] runs once it is closed by its button. */
class AddOnRecommendationFragment : BottomSheetDialogFragment() {
    var onDismissAction: (() -> Unit)? = null
}
