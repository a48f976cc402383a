package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Renders the text snippets of type 2; a tap on one goes to [interactor] with its action. */
class TextSnippetType2ViewRenderer(val interactor: TextSnippetType2Interactor?) {
    interface TextSnippetType2Interactor {
        fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    }
}
