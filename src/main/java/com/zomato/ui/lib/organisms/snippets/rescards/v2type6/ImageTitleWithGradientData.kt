package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image with a title over a gradient; a tap on it runs [clickAction]. */
class ImageTitleWithGradientData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
