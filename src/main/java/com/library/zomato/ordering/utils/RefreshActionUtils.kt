package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.RefreshActionHandler
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData

object RefreshActionUtils {
    /** A remove-snippet action removes its rows from [handler]'s page; any other refresh loads the page again. */
    @JvmStatic
    fun resolveRefreshAction(action: ActionItemData, handler: RefreshActionHandler?) {
        when (val data = action.actionData) {
            is RemoveSnippetItemActionData -> handler?.handleRemoveSnippetItemAction(data)
            else -> handler?.userHasLoggedIn()
        }
    }
}
