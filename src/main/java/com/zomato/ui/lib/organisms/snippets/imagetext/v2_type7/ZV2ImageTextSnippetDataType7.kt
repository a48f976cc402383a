package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet (v2 type 7), as the server sends it: its image, title and what a tap runs. */
class ZV2ImageTextSnippetDataType7(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
