package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A generic listing page's response: its result snippets in order.
 */
class GenericListingResponse(
    @SerializedName("results")
    val results: List<SnippetResponseData?>? = null
) : Serializable
