package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A story snippet (image text v2 type 17): its [id] and its image's state. */
class V2ImageTextSnippetDataType17(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("progressive_image")
    val progressiveImageData: ProgressiveImageData? = null,
    /** What a tap on the story opens (an open-story action). */
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
