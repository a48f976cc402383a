package com.zomato.android.zcommons.filters.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The filters sheet; its close button dismisses it. */
class FiltersBottomSheet : BottomSheetDialogFragment()
