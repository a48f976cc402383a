package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tag of a tag row (type 3) and what its tap runs. */
class TagLayoutItemDataType3(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
