package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A trivia game's result page as the server sends it: its snippets ([resultData]). */
class TriviaResultResponse(
    @Expose @SerializedName("results") val resultData: List<SnippetResponseData>? = null
) : Serializable
