package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** One page of a history tab from the server: its [result] sections (snippets) and whether more pages follow. */
class GenericTabResponse(
    @SerializedName("results")
    val result: List<SnippetResponseData>? = null,
    @SerializedName("has_more")
    val hasMore: Boolean? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : Serializable
