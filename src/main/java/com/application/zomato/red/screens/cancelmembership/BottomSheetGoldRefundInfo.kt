package com.application.zomato.red.screens.cancelmembership

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet explaining the Gold membership's refund on cancelling; its button dismisses it. */
class BottomSheetGoldRefundInfo : BottomSheetDialogFragment()
