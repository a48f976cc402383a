package com.zomato.gamification.trivia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a quiz question's count call: which question, and whether the user's answer was right. */
class TriviaQuizQuestionCountResponseData(
    @SerializedName("question_id")
    val questionID: String? = null,
    @SerializedName("is_correct")
    val isCorrect: Boolean? = null
) : Serializable
