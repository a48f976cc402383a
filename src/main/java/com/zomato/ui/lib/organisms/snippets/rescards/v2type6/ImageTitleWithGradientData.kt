package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An image with a title over a gradient, as a restaurant card's item: a tap on it runs [clickAction]; it may hold a [button]. */
class ImageTitleWithGradientData(
    @SerializedName("button")
    val button: ButtonData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
