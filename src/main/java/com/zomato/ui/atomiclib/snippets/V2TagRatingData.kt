package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating shown as a coloured tag (the "tag_v2" kind of [RatingSnippetItemData]): its colour, text and icon. */
class V2TagRatingData : Serializable {
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @SerializedName("title")
    var titleData: TextData? = null

    @SerializedName("icon")
    var iconData: IconData? = null
}
