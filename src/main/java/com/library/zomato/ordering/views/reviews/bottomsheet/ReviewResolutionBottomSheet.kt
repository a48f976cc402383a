package com.library.zomato.ordering.views.reviews.bottomsheet

import android.view.View
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that offers a resolution for a review's complaint; its done button sits in [buttonContainer]. */
class ReviewResolutionBottomSheet : BottomSheetDialogFragment() {
    fun buttonContainer(): View = requireView().requireViewById(R.id.button_container)
}
