package com.zomato.reviewsFeed.feed.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to deleting a comment of a feed post: its [status] ("success" when it was deleted) and the comment's ids. */
class DeleteCommentPayload(
    @SerializedName("status") val status: String? = null,
    @SerializedName("comment_id") val commentId: String? = null,
    @SerializedName("post_id") val postId: String? = null,
) : Serializable
