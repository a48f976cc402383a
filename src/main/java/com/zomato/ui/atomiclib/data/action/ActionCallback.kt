package com.zomato.ui.atomiclib.data.action

/**
 * Hears how an action that calls the server ended.
 */
interface ActionCallback {
    fun onSuccess(actionItemData: ActionItemData?)

    fun onFailure(actionItemData: ActionItemData?)
}
