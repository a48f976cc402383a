package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.sushilib.molecules.rangebar.ZVerticalRangeBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The search filters sheet; "apply" is tracked and the chosen filters go to [listener]. */
class FilterV14Fragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onFilterApplied()
    }

    var listener: Listener? = null

    /** The filters' list and the bar under it, once the sheet's views are made. */
    var recyclerView: RecyclerView? = null
    var linearLayout: LinearLayout? = null

    /** The range section: its title, bar, the selected range's text, and the selected stops (1-based; 0: none yet). */
    var rangeContainer: View? = null
    var titleView: TextView? = null
    var rangeBar: ZVerticalRangeBar? = null
    var rangeTextView: TextView? = null
    var typeface: Typeface? = null
    var rangeStart = 0
    var rangeEnd = 0

    /** The text of the items [start]..[end] (0-based) of [list]: "first - last", or one label when they are the same. */
    fun getRangeText(start: Int, end: Int, list: List<FilterObject.FilterItem>?): String {
        val first = list?.getOrNull(start)?.textData?.text ?: return ""
        val last = list.getOrNull(end)?.textData?.text ?: return first
        return if (start == end) first else "$first - $last"
    }

    /** The sheet's height: most of the screen. */
    fun getDialogHeight(): Int = (AtomicViewUtils.getDeviceHeight() * 0.8).toInt()

    /** Gives a filter model's items with none applied. */
    fun interface FilterDataProvider {
        fun clearAllFilters(modelId: String?): List<FilterObject.FilterItem>?
    }

    /** Told when clear-all was tapped, with the cleared items (null: nothing cleared). */
    fun interface FilterDialogListener {
        fun onFilterDialogClearAllClicked(items: List<FilterObject.FilterItem>?)
    }

    var filterDataProvider: FilterDataProvider? = null
    var filterDialogListener: FilterDialogListener? = null

    /** The section the sheet shows, and the page's filter model when the section names none. */
    var filterContainer: FilterObject.FilterContainer? = null
    var modelId: String? = null

    /** Clear-all has something to clear once a range is selected. */
    fun isClearAllEnabled(): Boolean = rangeStart != 0 || rangeEnd != 0

    fun applyFilterAction(action: FilterV14Tracker.FilterAction) {
        FilterV14Tracker.trackFilterAction(action)
    }
}
