package com.zomato.library.locations.search.model

/** An item of the location search's address or search-result lists. */
interface LocationListItem
