package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet (v2type44), as the server sends it: its title and what a tap runs. */
class V2ImageTextSnippetDataType44(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("image_animation_max_repeat_count")
    val imageAnimationMaxRepeatCount: Int? = null
) : UniversalRvData, Serializable
