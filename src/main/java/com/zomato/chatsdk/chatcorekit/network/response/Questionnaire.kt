package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** A feedback question's answer as sent: the question, the ids of the picked options and the typed text. */
class Questionnaire(
    @SerializedName("question_id") val questionId: String?,
    @SerializedName("option_ids") val optionIds: List<String>?,
    @SerializedName("text_answer") val textAnswer: String?,
)
