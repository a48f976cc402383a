package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

/**
 * The row split of the search page's results grid: an item of the results list that holds its own
 * span layout config shares its row with that many items; any other item takes the whole row.
 */
class SearchSpanConfigProvider(private val fragment: SearchV14Fragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getLayoutSectionCount(position: Int): Int? {
        val adapter = fragment.resultsRecyclerView?.adapter as? UniversalAdapter ?: return null
        return (adapter.getItem(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
    }
}
