package com.zomato.ui.lib.data.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What sharing a video or show sends: the text and the link. */
class ShareData(
    @SerializedName("text")
    val sharableText: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Serializable
