package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's data of the crystal snippet type 6: the items at its right. */
class CrystalSnippetDataType6(
    @SerializedName("right_items")
    val rightItems: List<IconDataWithHighlight>? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
