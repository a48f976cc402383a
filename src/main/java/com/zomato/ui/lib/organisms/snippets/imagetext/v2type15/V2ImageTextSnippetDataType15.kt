package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The v2 image-text snippet of type 15 (a cart row with a button); a tap runs [clickAction]; [imageContainer] holds its cycling images. */
class V2ImageTextSnippetDataType15(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("image_container")
    val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null
) : Serializable
