package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item whose tap runs an action. */
interface ClickActionProvider {
    val clickAction: ActionItemData?
}
