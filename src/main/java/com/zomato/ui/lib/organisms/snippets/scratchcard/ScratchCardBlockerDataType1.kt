package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A scratch card blocker: the card's [image] flies in over its lottie ([bgAnimationData]); then the
 * page's snippet [snippetId] is refreshed with [snippetResponseData].
 */
class ScratchCardBlockerDataType1(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("bg_animation")
    val bgAnimationData: AnimationData? = null,
    @SerializedName("snippet_id")
    val snippetId: String? = null,
    @SerializedName("snippet")
    val snippetResponseData: SnippetResponseData? = null
) : Serializable
