package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Restaurant card 4's data, as the server sends it: its bottom container. */
class ZV2RestaurantCardDataType4(
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null
) : Serializable {

    /** The card's bottom strip: its title and what a tap on it runs. */
    class BottomContainer(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
