package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The hand-cricket room page as the server sends it: its toolbar, its header (the room's state), the
 * image at its bottom, the action to run once it loads and its background gradient.
 */
class HCRoomResponse(
    @SerializedName("toolbar")
    val toolbarData: TriviaToolbar.ToolbarData? = null,
    @SerializedName("header")
    val headerData: HCRoomState? = null,
    @SerializedName("bottom_image")
    val bottomImage: ImageData? = null,
    @SerializedName("page_load_action")
    val pageLoadAction: ActionItemData? = null,
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null
) : Serializable
