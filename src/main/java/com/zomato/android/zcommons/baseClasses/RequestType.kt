package com.zomato.android.zcommons.baseClasses

/**
 * Why a page loads its data: INITIAL is the first load, from the start; PRE_FETCH loads a page
 * before it is opened, LOAD_MORE its next part, FILTERS the page again with changed filters.
 * [url] is the API path that the load asks.
 */
enum class RequestType(val url: String) {
    INITIAL(SEARCH_PATH),
    PRE_FETCH(SEARCH_PATH),
    LOAD_MORE(SEARCH_PATH),
    FILTERS(SEARCH_PATH),
}

/** The search API's results path: every search load asks it. */
private const val SEARCH_PATH = "search"
