package com.zomato.android.zcommons.utils

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A screen that shows its pages' bottom sheets and hears what was chosen in them. */
interface ActionSheetHandler {
    fun showGenericBottomSheet(data: GenericBottomSheetData?)
    fun dismissAllSheets()

    /** The items chosen in a sheet of [bottomSheetType]. */
    fun onBottomSheetItemsSelected(bottomSheetType: String, items: ArrayList<*>?)
}
