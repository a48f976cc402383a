package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet type 11: a tap runs its [clickAction]; [isInActive] while it cannot be used. */
class ImageTextSnippetDataType11(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("is_inactive")
    val isInActive: Boolean = false
) : UniversalRvData, Serializable
