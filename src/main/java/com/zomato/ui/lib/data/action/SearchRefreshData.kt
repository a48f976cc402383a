package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server action's request to refresh the search pages: only the page of [pageType] (none: all),
 * with the query parameters of [postBody] (a JSON object).
 */
class SearchRefreshData(
    @SerializedName("page_type") @Expose val pageType: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
