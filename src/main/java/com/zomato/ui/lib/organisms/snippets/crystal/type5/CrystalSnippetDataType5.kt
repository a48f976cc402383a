package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order-tracking snippet of type 5: a tap runs its [clickAction]. */
class CrystalSnippetDataType5(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("expanded")
    var expanded: Boolean? = null,
) : UniversalRvData, Serializable
