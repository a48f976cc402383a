/*
 * Callbacks that a cancel-order timer snippet sends to its host: a tap on its button, the end of
 * its timer, and a tap on the snippet carrying its click action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CancelOrderTimerInteraction {
    fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    fun onCancelOrderTimerEnd(data: com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData)
    fun onCancelOrderTimerSnippetClicked(data: ActionItemData)
}
