package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The menu's gold floating button: the tag on its title. */
class GoldFabData(
    @SerializedName("title")
    val titleData: TitleData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable {
    /** The button's tag: its text ("@@" stands for the saving), colour and border colour. */
    class TitleData(
        @SerializedName("tag_text")
        val tagText: TextData? = null,
        @SerializedName("tag_color")
        val tagColorData: ColorData? = null,
        @SerializedName("border_color")
        val borderColor: ColorData? = null
    ) : Serializable
}
