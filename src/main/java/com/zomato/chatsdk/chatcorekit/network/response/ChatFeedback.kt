package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** The chat's feedback form: the rating the user picked, with its questions. */
class ChatFeedback(@SerializedName("selected_feedback_rating") var selectedFeedbackRating: FeedbackRating? = null) {

    class FeedbackRating(
        @SerializedName("id") val id: String? = null,
        @SerializedName("feedback_rating_id") val feedbackRatingId: String? = null,
        @SerializedName("questions") val questions: List<Question>? = null,
    )

    /** A question: "text" ones keep the typed [textAnswer], "multiselect"/"singleSelect" ones their [options]. */
    class Question(
        @SerializedName("question_id") val questionID: String? = null,
        @SerializedName("question_type") val questionType: String? = null,
        @SerializedName("text_answer") var textAnswer: String? = null,
        @SerializedName("options") val options: List<Option>? = null,
    )

    class Option(
        @SerializedName("id") val id: String? = null,
        @SerializedName("tag") val tag: String? = null,
        @SerializedName("selected") var selected: Boolean = false,
    )
}
