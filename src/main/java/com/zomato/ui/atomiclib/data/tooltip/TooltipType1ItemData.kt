package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An item of a tooltip of type 1: the action that its tap runs. */
class TooltipType1ItemData(@SerializedName("click_action") override val actionItemData: ActionItemData? = null) : BaseTooltipData, Serializable
