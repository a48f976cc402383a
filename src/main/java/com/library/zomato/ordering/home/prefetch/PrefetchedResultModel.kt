package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A tab's search results kept by [HomeListPrefetchHelper]: the last answer and the result snippets
 * gathered so far, its filters, whether it was fetched ahead ([isPrefetchedResult]) and when, its
 * ids for tracking, whether its viewing was tracked, whether it is usable now, and the list state
 * to restore when it is shown again.
 */
class PrefetchedResultModel {
    var resultId: String? = null
    var resultUniqueId: String? = null
    var searchResponse: SearchAPIResponse? = null
    var results: ArrayList<SnippetResponseData> = ArrayList()
    var filterInfo: FilterObject? = null
    var appliedFilterList: Set<String> = HashSet()
    var isPrefetchedResult = false
    var isTracked = false
    var isValidNow = false
    var prefetchedAt = 0L
    var currentState: Any? = null
}
