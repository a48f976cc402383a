/*
 * Bundles address rows and search rows with display options; the defaults give empty lists, no
 * retention and two default addresses.
 */
package com.zomato.library.locations.search.model

import com.zomato.ui.atomiclib.data.text.TextData

data class SearchResult(
    val addressItems: List<LocationListItem> = emptyList(),
    val searchItems: List<LocationListItem> = emptyList(),
    val shouldRetainResult: Boolean = false,
    val defaultAddressCount: Int = 2,
    val collapsedAddressTitle: TextData? = null
)
