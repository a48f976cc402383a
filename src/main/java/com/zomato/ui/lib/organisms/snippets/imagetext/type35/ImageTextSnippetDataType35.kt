package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet (type 35); a tap on it runs [clickAction]. */
class ImageTextSnippetDataType35(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
