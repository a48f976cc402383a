package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order-tracking snippet of type 6: a [title], a [subtitle] and a tag at its right ([rightTag]). */
class CrystalSnippetDataType6(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("right_tag")
    val rightTag: TagData? = null,
    @SerializedName("top_right_button")
    val topRightButton: ButtonData = ButtonData(),
    @SerializedName("bottom_message_container")
    val bottomMessageContainer: BottomMessageContainer? = null
) : Serializable {
    /** The message under the snippet; a tap runs its [clickAction]. */
    class BottomMessageContainer(
        @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable
}
