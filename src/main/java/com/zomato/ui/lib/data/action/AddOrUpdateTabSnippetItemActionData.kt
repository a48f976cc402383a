package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The action that adds a snippet ([addData]) to the tab [tabId] of a page's tab snippet: after the
 * snippet (or the rail card) [anchorSnippetId] (first when none), or in place of the tab's
 * snippets when [removeExistingSnippets].
 */
class AddOrUpdateTabSnippetItemActionData(
    @SerializedName("tab_id")
    val tabId: String? = null,
    @SerializedName("add_data")
    val addData: SnippetResponseData? = null,
    @SerializedName("anchor_snippet_id")
    val anchorSnippetId: String? = null,
    @SerializedName("remove_existing_snippets")
    val removeExistingSnippets: Boolean? = null
) : Serializable
