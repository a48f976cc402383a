package com.application.zomato.user.bookmarks

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the bookmarks page's button actions. */
interface BookmarksClickActionHandler {
    fun handleClickAction(clickAction: ActionItemData)
}
