package com.zomato.reviewsFeed.review

import androidx.fragment.app.FragmentActivity
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider

/**
 * The review list's tap handler in [activity]: the app's snippet taps ([provider]) for the list of
 * [viewModel].
 */
class ReviewListInteractions(
    activity: FragmentActivity,
    val viewModel: BaseFeedViewModel,
    val provider: SnippetInteractionProvider,
) : SnippetInteractionProvider(activity) {
    companion object {
        /** The review list's interactions; their async work (likes, follows) is the view model's. */
        @JvmStatic
        fun buildDummyAyncInteractions(
            activity: FragmentActivity,
            viewModel: BaseFeedViewModel,
            provider: SnippetInteractionProvider,
        ): ReviewListInteractions = ReviewListInteractions(activity, viewModel, provider)
    }
}
