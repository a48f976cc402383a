package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears taps on a snippet's first and second action buttons. */
interface ActionItemClickListener {
    fun onActionItem1Clicked(actionItemData: ActionItemData?)
    fun onActionItem2Clicked(actionItemData: ActionItemData?)
}
