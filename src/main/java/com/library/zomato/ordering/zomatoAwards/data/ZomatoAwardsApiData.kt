package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The awards API's answer: its [response] holds the section's results (snippets). */
class ZomatoAwardsApiData(
    @SerializedName("response")
    val response: Response? = null
) : Serializable {
    class Response(
        @SerializedName("results")
        val results: List<SnippetResponseData>? = null
    ) : Serializable
}
