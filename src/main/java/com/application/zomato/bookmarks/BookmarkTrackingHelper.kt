package com.application.zomato.bookmarks

import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.zomato.ui.atomiclib.init.AtomicInit

/** Reports the bookmark screens' taps to the UI kit's tracking provider (none set: nothing is tracked). */
object BookmarkTrackingHelper {

    /** A tap on a button (or other tracked data) of the bookmark sheets. */
    @JvmStatic
    fun trackClick(data: Any?) {
        AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(data)
    }

    /** A tap on an action row; [actionData] is the row's action's data. */
    @JvmStatic
    fun trackActionItemClick(actionData: Any?) = trackClick(actionData)

    /** A tap on a bookmarks page button. */
    @JvmStatic
    fun trackButtonClick(buttonData: BookmarksButtonData) = trackClick(buttonData)
}
