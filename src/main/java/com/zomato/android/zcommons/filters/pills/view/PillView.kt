package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A filter pill; it shows [state] as selected when applied, and its taps go to [listener] (a filter
 * button's) or to a [PillViewListener] (a filter item's).
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var listener: Listener? = null
    var state: FilterObject.FilterButtonState? = null

    /** Shows the pill as selected while its filter is applied. */
    fun updateState() {
        isSelected = state?.isApplied == true
    }

    interface Listener {
        fun onFilterButtonClicked(state: FilterObject.FilterButtonState, clickAction: ActionItemData?)
        fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState)
    }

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
