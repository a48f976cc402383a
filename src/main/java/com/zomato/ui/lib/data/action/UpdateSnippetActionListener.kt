package com.zomato.ui.lib.data.action

/** A screen that applies an [UpdateSnippetActionData] to the snippets it shows. */
interface UpdateSnippetActionListener {
    fun handleUpdateSnippetAction(updateSnippetActionData: UpdateSnippetActionData)
}
