package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The server's suggestions for a typed [query]: its [results] snippets, in order. */
class SearchAutoCompleteData(
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null
) : Serializable
