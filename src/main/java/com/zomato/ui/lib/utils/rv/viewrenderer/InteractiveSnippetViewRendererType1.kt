package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Draws the interactive snippet; its rows take [SnippetPayload]s. */
class InteractiveSnippetViewRendererType1 {
    sealed class SnippetPayload {
        /** Runs [actionItemData] on the snippet. */
        class ActionItemPayload(val actionItemData: ActionItemData) : SnippetPayload()
    }
}
