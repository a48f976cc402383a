package com.application.zomato.red.screens.cancelmembership

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet explaining the Gold membership's refund on cancelling; its button dismisses it. */
class BottomSheetGoldRefundInfo : BottomSheetDialogFragment() {
    /** The sheet's least height (and peek height) as a share of the device's height. */
    var heightRatio: Double = 0.5
}
