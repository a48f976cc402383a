package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

/**
 * How many rows of [fragment]'s menu list share a line: a row that says so ([SpanLayoutConfigHolder])
 * shares it with that many; any other row takes the full width.
 */
class MenuSpanSizeLookup(val fragment: MenuFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {

    override fun getLayoutSectionCount(position: Int): Int? =
        (fragment.menuAdapter?.getItem(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
}
