package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.sushilib.molecules.rangebar.ZVerticalRangeBar

/**
 * Applies the range selected on the filter sheet's bar: the items from its start to its end stop
 * are applied, the others not, and the sheet's indexes and range text follow.
 */
class FilterRangeListener(
    private val fragment: DiningFilterFragment,
    private val list: List<FilterObject.FilterItem>?
) : ZVerticalRangeBar.RangeListener {

    override fun onRangeChanged(start: Int, end: Int) {
        list?.forEachIndexed { index, item -> item.isApplied = index + 1 in start..end }
        fragment.selectedStartIndex = start
        fragment.selectedEndIndex = end
        fragment.rangeValueText?.text = fragment.getRangeText(end - 1, list?.size ?: 0, list)
    }
}
