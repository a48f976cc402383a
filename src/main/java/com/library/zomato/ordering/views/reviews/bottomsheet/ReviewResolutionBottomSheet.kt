package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet

/** The sheet that offers a resolution for a review's complaint; its done button sits in [buttonContainer]. */
class ReviewResolutionBottomSheet : BaseGenericBottomSheet() {
    fun buttonContainer(): View = requireView().requireViewById(R.id.button_container)

    companion object {
        /** The sheet that shows [data]. */
        @JvmStatic
        fun newInstance(data: ReviewResolutionBottomSheetData): ReviewResolutionBottomSheet =
            ReviewResolutionBottomSheet().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}
