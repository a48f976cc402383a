package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The action that removes the rows with [snippetIds] from a list. */
class RemoveSnippetItemActionData(
    @SerializedName("snippet_ids")
    val snippetIds: List<String>? = null,
) : Serializable
