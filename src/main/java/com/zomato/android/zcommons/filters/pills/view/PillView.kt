package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A filter pill; what a tap on it does goes to a [PillViewListener]. */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PillViewListener {
        /** The pill opens the sheet [bottomSheet]. */
        fun onBottomSheetPillClicked(bottomSheet: GenericFormBottomSheetData)
        /** The pill belongs to the filter model [parentModelId]. */
        fun onFilterPillClicked(parentModelId: String, item: FilterObject.FilterItem)
        fun onAppliedPillClicked(item: FilterObject.FilterItem)
        fun onPillClickListener(clickAction: ActionItemData, item: FilterObject.FilterItem)
        fun onSuggestedPillClicked(item: FilterObject.FilterItem)
    }
}
