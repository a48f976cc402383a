/*
 * Filter callback contract for the menu, adding keyed filter application and an active-filter
 * check.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.android.zcommons.filters.utils.FilterCallback

interface MenuFilterListener : FilterCallback {
    fun applyFilter(key: String, value: Any?, tag: String, removePrev: Boolean)

    fun isFilterActive(): Boolean
}
