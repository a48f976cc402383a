package com.library.zomato.ordering.searchv14.filterv14

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker

/** The search filters sheet; "apply" is tracked and the chosen filters go to [listener]. */
class FilterV14Fragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onFilterApplied()
    }

    var listener: Listener? = null

    /** The filters' list and the bar under it, once the sheet's views are made. */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var linearLayout: android.widget.LinearLayout? = null

    /** The sheet's height: most of the screen. */
    fun getDialogHeight(): Int = (com.zomato.ui.atomiclib.utils.AtomicViewUtils.getDeviceHeight() * 0.8).toInt()

    fun applyFilterAction(action: FilterV14Tracker.FilterAction) {
        FilterV14Tracker.trackFilterAction(action)
    }
}
