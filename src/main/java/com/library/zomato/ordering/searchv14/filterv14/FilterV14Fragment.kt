package com.library.zomato.ordering.searchv14.filterv14

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker

/** The search filters sheet; "apply" is tracked and the chosen filters go to [listener]. */
class FilterV14Fragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onFilterApplied()
    }

    var listener: Listener? = null

    fun applyFilterAction(action: FilterV14Tracker.FilterAction) {
        FilterV14Tracker.trackFilterAction(action)
    }
}
