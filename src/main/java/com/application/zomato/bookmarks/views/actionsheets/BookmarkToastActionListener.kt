package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ToastType2Handler

/** The button of a bookmark toast (e.g. "View collection") runs its action on [activity]. */
class BookmarkToastActionListener(val activity: Activity) : ToastType2Handler.ActionListener {
    override fun onActionClicked(actionItemData: ActionItemData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        ActionItemResolver.resolve(actionItemData, activity)
    }
}
