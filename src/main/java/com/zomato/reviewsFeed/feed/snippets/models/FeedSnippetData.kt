package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A snippet of the reviews feed, with the tracking rows of the feed post it shows. */
open class FeedSnippetData(
    @SerializedName("feed_post_tracking_data")
    val feedPostTrackingDataList: List<TrackingData>? = null
) : Serializable
