package com.application.zomato.user.drawer.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A banner image in the drawer: the action a tap runs, its width over height and whether a separator line sits above it. */
class DrawerImageData(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    @SerializedName("show_separator")
    val showSeparator: Boolean? = null
) : Serializable
