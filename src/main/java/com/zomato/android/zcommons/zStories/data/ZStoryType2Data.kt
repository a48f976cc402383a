package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A video story (type 2): its bottom container, whose tap runs its action (e.g. a screenshot to share). */
class ZStoryType2Data(
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer = BottomContainer()
) : Serializable {
    class BottomContainer(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
