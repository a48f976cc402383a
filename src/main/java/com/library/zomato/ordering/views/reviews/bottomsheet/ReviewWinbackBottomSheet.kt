package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet

/** The sheet that tries to win back a user who rated low: the server's content of [ReviewWinbackBottomSheetData]. */
class ReviewWinbackBottomSheet : BaseGenericBottomSheet() {
    companion object {
        @JvmStatic
        fun newInstance(data: ReviewWinbackBottomSheetData): ReviewWinbackBottomSheet =
            ReviewWinbackBottomSheet().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}
