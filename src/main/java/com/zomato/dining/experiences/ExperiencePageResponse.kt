package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The experience page as the server sends it: its header and its optional bottom bar. */
data class ExperiencePageResponse(
    @Expose @SerializedName("header") val header: ExperiencePageHeader? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : Serializable
