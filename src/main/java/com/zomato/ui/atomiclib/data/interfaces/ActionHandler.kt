package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the actions that a snippet's taps send. */
interface ActionHandler {
    fun performAction(actionItemData: ActionItemData?)
}
