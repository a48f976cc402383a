package com.zomato.android.zcommons.filters.utils

import com.zomato.android.zcommons.filters.data.FilterObject

/** Reads a page's filters. */
object FilterUtils {
    /** The keys of the filters that [filterObject] marks applied, in every section. */
    @JvmStatic
    fun getAppliedFilters(filterObject: FilterObject): HashSet<String> =
        filterObject.filterSections.orEmpty()
            .flatMap { it.filterItemList.orEmpty() }
            .filter { it.isApplied }
            .mapNotNullTo(HashSet()) { it.key }
}
