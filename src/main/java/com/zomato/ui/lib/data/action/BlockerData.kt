package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.TooltipData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A blocker that a page's answer may carry: its [type] says which of its parts acts (an alert, the
 * app rating prompt, a click action, a tooltip, the notification permission prompt); a page may show its [bottomSheet] instead.
 */
class BlockerData(
    @SerializedName("type")
    val type: BlockerType? = null,
    @SerializedName("alert")
    val alert: AlertData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("tooltip")
    val tooltip: TooltipData? = null,
    @SerializedName("bottom_sheet")
    val bottomSheet: AlertData? = null
) : Serializable
