package com.zomato.ui.lib.data.action

/**
 * A page that handles the click actions of its snippets itself (its rows look for it): an action
 * that updates a snippet is run by the page ([updateSnippet]).
 */
interface ClickActionHandler {
    /** Replaces the snippet(s) that [updateSnippetActionData] names. */
    fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData)
}
