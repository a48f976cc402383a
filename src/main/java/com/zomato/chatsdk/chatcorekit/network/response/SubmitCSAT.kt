package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** The chat feedback (CSAT) sent for a message of a conversation: the picked rating and the answers. */
class SubmitCSAT(
    @SerializedName("message_id") val messageId: String?,
    @SerializedName("conversation_id") val conversationId: String?,
    @SerializedName("rating_id") val ratingId: String?,
    @SerializedName("feedback_rating_id") val feedbackRatingId: String?,
    @SerializedName("questionnaire") val questionnaire: List<Questionnaire>,
)
