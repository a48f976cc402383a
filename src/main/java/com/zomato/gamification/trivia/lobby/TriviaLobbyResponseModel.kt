package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A trivia lobby as the server sends it: the animation played over it, the snippet of its bottom section,
 * and what the lobby shows before the results ([preResultConfig]).
 */
class TriviaLobbyResponseModel(
    @Expose @SerializedName("overlay_animation") val overlayAnimationData: AnimationData? = null,
    @Expose @SerializedName("bottom_section") val bottomSectionData: SnippetResponseData? = null,
    @Expose @SerializedName("pre_result_config") val preResultConfig: PreResultConfig? = null
) : Serializable {
    /** Before the results: the toolbar that the lobby shows. */
    class PreResultConfig(
        @Expose @SerializedName("toolbar") val triviaToolbarData: TriviaToolbar.ToolbarData? = null
    ) : Serializable
}
