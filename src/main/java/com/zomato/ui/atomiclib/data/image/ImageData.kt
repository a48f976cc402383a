package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A server image and the action run when it is tapped.
 */
class ImageData(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
