package com.zomato.reviewsFeed.feed.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A feed post as an app-wide event carries it after it changed elsewhere (liked, edited …): the
 * feed pages' view models take it through [com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel.feedModelUpdates]
 * and show it in place of the post with the same [postId].
 */
class FeedModel(
    @SerializedName("post_id") val postId: String? = null,
) : Serializable
