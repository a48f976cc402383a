package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An item of an info rail: its image, title and tap action. */
class RailItemsData(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
