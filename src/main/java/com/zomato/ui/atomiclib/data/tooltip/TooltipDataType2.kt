package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tooltip of type 2: a tap on it runs its action. */
class TooltipDataType2(
    @SerializedName("click_action")
    override val actionItemData: ActionItemData? = null,
) : BaseTooltipData, Serializable
