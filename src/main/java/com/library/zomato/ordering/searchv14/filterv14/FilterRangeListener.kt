package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.sushilib.molecules.rangebar.ZVerticalRangeBar

/**
 * Applies the range selected on the search filter sheet's bar: the items from its start to its end
 * stop are applied, the others not, and the sheet's range and its text follow.
 */
class FilterRangeListener(
    private val fragment: FilterV14Fragment,
    private val list: List<FilterObject.FilterItem>?
) : ZVerticalRangeBar.RangeListener {

    override fun onRangeChanged(start: Int, end: Int) {
        list?.forEachIndexed { index, item -> item.isApplied = index + 1 in start..end }
        fragment.rangeStart = start
        fragment.rangeEnd = end
        fragment.rangeTextView?.text = fragment.getRangeText(start - 1, end - 1, list)
    }
}
