package com.library.zomato.ordering.searchv14.data

/** Which kind of results a search page shows (events, awards). */
enum class SearchResultType { EVENTS, AWARDS }
