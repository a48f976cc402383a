package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the click actions of the views that a screen hosts (e.g. its error view's retry). */
interface ClickRouter {
    fun routeClickAction(actionItemData: ActionItemData)
}
