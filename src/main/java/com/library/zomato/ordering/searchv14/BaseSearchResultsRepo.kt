package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.baseClasses.RequestType

/** A search page's source of results. */
interface BaseSearchResultsRepo {
    /**
     * What one search call sends: the location, what the user typed, the params the last answer
     * handed back, the page's params ([requestMap]), the order-scheduling [version], and why it
     * loads ([searchResultType], whose url the call asks).
     */
    class SearchResultsAPIRequestData(
        val lat: Double?,
        val long: Double?,
        val userSearch: String?,
        val previousSearchParams: String?,
        val previousSearchParamsV2: String?,
        val isEventTypeIncluded: Boolean,
        val requestMap: HashMap<String, Any?>,
        val version: Int,
        val searchResultType: RequestType,
    )
}
