package com.zomato.crystal.view

import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The sheet that rates the delivery partner; its close button tells the tracking screen and dismisses it. */
class RiderRatingBottomSheet : BaseGenericBottomSheet() {
    companion object {
        /** The sheet that shows the rating form [data]. */
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): RiderRatingBottomSheet =
            RiderRatingBottomSheet().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}
