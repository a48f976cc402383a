package com.zomato.android.zcommons.search

import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** What a results page does for its search bar: opens search, its filter, and shows a search error. */
interface SearchResultListener {
    fun onSearchBarClicked(actionItemData: ActionItemData?, trackingData: List<TrackingData>?, query: String?, flag: Boolean?)

    fun onSearchBarFilterClicked(data: SearchBarData?)

    fun openSearch(text: String?, category: String?, subCategoryName: String?, source: String?)

    fun isSearchEnabled(): Boolean

    fun onSearchError(text: TextData?)
}
