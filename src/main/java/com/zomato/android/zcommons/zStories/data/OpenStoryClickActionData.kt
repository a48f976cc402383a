package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The click action that opens a story: the [postBody] its fetch sends. */
class OpenStoryClickActionData(
    @SerializedName("post_body")
    val postBody: String? = null
) : Serializable
