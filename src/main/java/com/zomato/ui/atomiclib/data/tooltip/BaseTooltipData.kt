package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tooltip's data: the action its tap runs. */
interface BaseTooltipData {
    val actionItemData: ActionItemData?
}
