// Stands for a shortened listener of the shipped app (com.library.zomato.ordering.dine.suborderCart.view.i_2):
// the sub-order cart's listener of its dining sheets, which runs the sheet button's action.
package com.library.zomato.ordering.dine.suborderCart.view

import com.application.zomato.app.uikit.handleClickAction
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class i_2(private val fragment: DineSuborderCartFragment) : DineBottomSheet.DineBottomSheetListener {
    override fun onButtonClick(data: ZDineBottomSheetData) {
        val context = fragment.context ?: return
        data.button?.clickAction?.let { handleClickAction(context, it, null, null, null) }
    }
}
