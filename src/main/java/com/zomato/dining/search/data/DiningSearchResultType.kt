package com.zomato.dining.search.data

/** The kind of results a dining search lists. */
enum class DiningSearchResultType {
    EVENTS
}
