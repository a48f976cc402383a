package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server action that refreshes the trivia pages of [pageType], with the [postBody] to send with
 * the refresh.
 */
class TriviaRefreshPagesModel(
    @SerializedName("post_body")
    val postBody: String? = null,
    @SerializedName("page_type")
    val pageType: String? = null,
) : Serializable
