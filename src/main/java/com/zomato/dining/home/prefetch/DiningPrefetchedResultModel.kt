package com.zomato.dining.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A dining search page fetched ahead of its opening: the response, the filters it was fetched
 * with and its result snippets.
 */
class DiningPrefetchedResultModel(
    val searchResponse: SearchAPIResponse?,
    val filterInfo: FilterObject?,
    val results: List<SnippetResponseData?>?
)
