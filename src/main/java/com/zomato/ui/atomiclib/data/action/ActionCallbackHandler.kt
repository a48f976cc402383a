package com.zomato.ui.atomiclib.data.action

/**
 * Lets a screen take over an action before the app's resolver runs it: returns true when the
 * screen handled it.
 */
interface ActionCallbackHandler {
    fun handleAction(actionItemData: ActionItemData): Boolean
}
