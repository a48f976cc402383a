package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tooltip snippet (type 1); a tap on it passes [data], its action, to a [TooltipClickListener]. */
class TooltipSnippetData(
    @SerializedName("data")
    val data: ActionItemData? = null
) : Serializable {

    interface TooltipClickListener {
        fun onTooltipSnippetType1Clicked(data: ActionItemData?)
    }
}
