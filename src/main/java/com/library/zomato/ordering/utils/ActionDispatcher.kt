package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a click action for the screen that implements it. */
interface ActionDispatcher {
    fun dispatchAction(action: ActionItemData?)
}
