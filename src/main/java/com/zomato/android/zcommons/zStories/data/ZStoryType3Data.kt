package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A story page (type 3): its top part, whose tap runs its action. */
class ZStoryType3Data(
    @SerializedName("top_container")
    val topContainer: TopContainer = TopContainer(),
    /** The share icon; a tap on it runs its click action. */
    @SerializedName("share_icon")
    val shareIcon: IconData? = null
) : Serializable {

    class TopContainer(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
