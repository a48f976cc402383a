package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The experience page as the server sends it: its header and its optional bottom bar. */
data class ExperiencePageResponse(
    @Expose @SerializedName("header") val header: ExperiencePageHeader? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("config") val config: PageUIConfig? = null,
    @Expose @SerializedName("results") @JsonAdapter(ExperienceSnippetsAdapter::class)
    val results: List<SnippetResponseData?>? = null
) : Serializable
