/*
 * Lets a button snippet forward its click. The action item is resolved with this context, and only
 * afterwards is the toolkit told that the click was handled.
 */
package com.application.zomato.app.uikit

import android.content.Context

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ButtonSnippet
import com.zomato.ui.atomiclib.snippets.SnippetToolkit

class ButtonClickHandler(val context: Context) : ButtonSnippet.Interaction {
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        resolveActionItem(28, context, null, actionItemData, null)
        SnippetToolkit.onButtonClickHandled()
    }
}
