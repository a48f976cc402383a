package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the taps on a snippet's action. */
interface ActionItemInteraction {
    fun onActionClicked(data: ActionItemData?)
}
