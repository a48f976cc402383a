package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** Hears a generic bottom sheet of [GenericBottomSheetData] show ([isVisible]) or hide. */
interface GenericBottomSheetEventListener {
    fun onBottomSheetStateChanged(isVisible: Boolean, data: GenericBottomSheetData?)
}
