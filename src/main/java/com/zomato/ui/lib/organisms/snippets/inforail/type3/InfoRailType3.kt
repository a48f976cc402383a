package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An info rail (type 3) and what its tap runs. */
class InfoRailType3(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
