package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet V3 type 8: a tap runs its [clickAction]; its [bottomButton] runs its own. */
class V3ImageTextSnippetDataType8(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
) : UniversalRvData, Serializable
