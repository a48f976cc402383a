package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The click action that opens a story: the [postBody] its fetch sends, the stories it holds and their [orientation]. */
class OpenStoryClickActionData(
    @SerializedName("post_body")
    val postBody: String? = null,
    /** The stories that come with the action. */
    @SerializedName("data")
    val data: ZStoriesResponseData? = null,
    @SerializedName("orientation")
    val orientation: String? = null
) : Serializable
