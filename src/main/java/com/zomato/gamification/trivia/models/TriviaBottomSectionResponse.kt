package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The answer for a trivia screen's bottom section: the snippet it shows. */
class TriviaBottomSectionResponse(
    @Expose @SerializedName("bottom_section") val bottomSectionData: SnippetResponseData? = null
) : Serializable
