package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An order-tracking snippet (type 1): what a tap on its left image runs. */
class CrystalSnippetDataType1(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("disable_click_tracking")
    val disableClickTracking: Boolean? = null
) : UniversalRvData, Serializable {
    /** Whether taps on the snippet go untracked (the server's flag; tracked by default). */
    fun disableClickTracking(): Boolean = disableClickTracking == true
}
