package com.zomato.gamification.handcricket.lobby

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the hand-cricket lobby opens with: the [pageType] of its page (a trivia refresh names the
 * pages it reloads by it) and the [postBody] its load sends.
 */
class HCLobbyInitModel(
    @SerializedName("page_type")
    private val pageType: String? = null,
    @SerializedName("post_body")
    private var postBody: String? = null
) : Serializable {
    fun getPageType(): String? = pageType
    fun getPostBody(): String? = postBody
    fun setPostBody(postBody: String?) {
        this.postBody = postBody
    }
}
