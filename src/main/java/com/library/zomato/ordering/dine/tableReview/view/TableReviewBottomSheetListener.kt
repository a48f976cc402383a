package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.utils.ActionItemResolver

/** The table review page's dining sheet: its button's action runs in the review page's screen. */
class TableReviewBottomSheetListener(
    private val fragment: DineTableReviewFragment
) : DineBottomSheet.DineBottomSheetListener {
    override fun onButtonClick(data: ZDineBottomSheetData) {
        ActionItemResolver.resolve(data.button?.clickAction, fragment.activity, fragment)
    }
}
