package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

/** The home list's rows: an item that names its row's item count ([SpanLayoutConfigHolder]) shares its row with that many. */
class HomeListLayoutCallback(private val fragment: HomeListFragment) : HomeListSpanLayoutConfig {
    override fun getLayoutSectionCount(position: Int): Int? =
        (fragment.getAdapter().items.getOrNull(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
}
