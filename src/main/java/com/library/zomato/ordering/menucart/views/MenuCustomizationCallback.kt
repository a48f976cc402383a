/*
 * Tooltip listener for the menu customisation fragment. It always reports itself enabled, ignores
 * start, finish and action events, and only hands the tooltip's result handler to the fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipResultHandler
import com.zomato.ui.lib.utils.TooltipView

class MenuCustomizationCallback(val fragment: MenuCustomizationFragment) :
    TooltipView.TooltipListener {
    override fun isEnabled(): Boolean {
        return true
    }

    override fun onStarted() {
    }

    override fun onFinished() {
    }

    override fun onItemAction(data: ActionItemData?) {
    }

    override fun onActionClicked(
        actionItemData: ActionItemData?,
        baseTrackingData: BaseTrackingData?,
    ) {
    }

    override fun setResultHandler(handler: TooltipResultHandler?) {
        // Overwrites any earlier handler on the fragment; a null handler clears it.
        fragment.tooltipResultHandler = handler
    }
}
