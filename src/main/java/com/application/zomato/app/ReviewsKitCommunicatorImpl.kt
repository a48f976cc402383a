package com.application.zomato.app

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.reviewsFeed.ReviewsKitCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider

/** The app's side of the reviews kit: actions run through the app's click-action handler. */
class ReviewsKitCommunicatorImpl : ReviewsKitCommunicator {

    override fun open(context: Context?, actionItemData: ActionItemData?) {
        if (context != null && actionItemData != null) handleClickAction(context, actionItemData, null, null, null)
    }

    /** The tap handler of the snippets that a review screen in [activity] shows. */
    fun getSnippetInteractionProvider(activity: FragmentActivity): SnippetInteractionProvider =
        object : SnippetInteractionProvider(activity) {}
}
