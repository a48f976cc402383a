package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A page that a generic bottom sheet reports to: its items' taps and its opening and closing. */
interface GenericBottomSheetActionListener {
    fun onActionItemClicked(data: ActionItemData?)

    /** The sheet of [genericBottomSheetData] opened ([toOpenPopUp]) or closed. */
    fun onPopUpToggled(toOpenPopUp: Boolean, genericBottomSheetData: GenericBottomSheetData?)
}
