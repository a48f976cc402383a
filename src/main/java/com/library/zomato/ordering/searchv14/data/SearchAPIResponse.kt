package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A search page's response: its filters and its result snippets in order. */
class SearchAPIResponse(
    @SerializedName("filter_info")
    val filterInfo: FilterObject? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData?>? = null
) : Serializable
