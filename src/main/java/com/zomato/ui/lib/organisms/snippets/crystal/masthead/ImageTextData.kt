package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image with text on a masthead; [clickAction] is what a tap on it runs. */
class ImageTextData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
