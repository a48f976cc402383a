package com.zomato.crystal.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that rates the delivery partner; its close button tells the tracking screen and dismisses it. */
class RiderRatingBottomSheet : BottomSheetDialogFragment()
