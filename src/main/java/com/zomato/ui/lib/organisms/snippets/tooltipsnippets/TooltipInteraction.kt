/*
 * Callback through which tooltip snippets report a tapped button's action.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TooltipInteraction {
    fun onActionItemClicked(actionItemData: ActionItemData?)
}
