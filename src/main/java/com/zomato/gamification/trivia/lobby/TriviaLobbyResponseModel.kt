package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A trivia lobby as the server sends it: the animation played over it and the snippet of its bottom section. */
class TriviaLobbyResponseModel(
    @Expose @SerializedName("overlay_animation") val overlayAnimationData: AnimationData? = null,
    @Expose @SerializedName("bottom_section") val bottomSectionData: SnippetResponseData? = null
) : Serializable
