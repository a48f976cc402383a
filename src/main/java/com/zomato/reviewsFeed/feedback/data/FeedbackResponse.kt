package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The feedback page as the server sends it; [overlayData] is what the page shows over itself
 * (e.g. after the feedback is in).
 */
class FeedbackResponse(
    @SerializedName("overlay_data")
    val overlayData: Any? = null
) : Serializable
