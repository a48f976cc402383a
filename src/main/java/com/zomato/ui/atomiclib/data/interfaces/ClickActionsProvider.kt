package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item that a tap acts on: its main action and the actions that follow it, in order. */
interface ClickActionsProvider {
    val clickAction: ActionItemData?
    val secondaryClickActions: List<ActionItemData>?
}
