package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/** Image-text snippet type 37: a row with a toggle ([toggleButton]) whose tap calls its API. */
class ImageTextSnippetDataType37(
    @SerializedName("toggle_button")
    val toggleButton: ToggleButtonData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
