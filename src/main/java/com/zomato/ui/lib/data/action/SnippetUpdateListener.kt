package com.zomato.ui.lib.data.action

/**
 * A screen that updates its snippets in place when an "update snippet" action arrives; handling
 * such an action is updating.
 */
interface SnippetUpdateListener : UpdateSnippetActionListener {
    fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData)

    override fun handleUpdateSnippetAction(updateSnippetActionData: UpdateSnippetActionData) =
        updateSnippet(updateSnippetActionData)
}
