package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A page that a generic bottom sheet reports to: its actions, its showing, loading and closing. */
interface GenericBottomSheetInteraction {
    fun onBottomSheetAction(data: ActionItemData?)

    fun onBottomSheetVisibilityChanged(visible: Boolean)

    fun onBottomSheetLoading(loading: Boolean)

    /** The sheet of [data] closed, by the user ([dismissedByUser]) or not. */
    fun onGenericBottomSheetDismissed(dismissedByUser: Boolean, data: GenericBottomSheetData?)
}
