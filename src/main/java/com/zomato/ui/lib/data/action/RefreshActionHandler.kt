package com.zomato.ui.lib.data.action

/** A page that loads again when what it shows changes: the user signed in, or its rows were removed. */
interface RefreshActionHandler {
    fun userHasLoggedIn()

    /** Removes the snippets whose ids [removeSnippetItemActionData] lists (the page reloads once none is left). */
    fun handleRemoveSnippetItemAction(removeSnippetItemActionData: RemoveSnippetItemActionData)
}
