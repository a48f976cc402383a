package com.zomato.reviewsFeed.feed.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to posting a comment on a feed post: its [status] ("success" when posted), the post and the comment's text. */
class PostCommentPayload(
    @SerializedName("status") val status: String? = null,
    @SerializedName("post_id") val postId: String? = null,
    @SerializedName("comment") val comment: String? = null,
) : Serializable
