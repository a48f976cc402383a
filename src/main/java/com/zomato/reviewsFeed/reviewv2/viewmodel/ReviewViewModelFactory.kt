/*
 * Builds a ReviewViewModel from the repository, curator, event bus, user-action observable and
 * dispatcher it was given, for a ViewModelProvider to call when the review list's model is asked
 * for.
 */
package com.zomato.reviewsFeed.reviewv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.events.EventBus
import com.zomato.reviewsFeed.feed.data.curator.FeedCurator
import com.zomato.reviewsFeed.feed.data.repo.FeedRepoImpl
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import kotlinx.coroutines.CoroutineDispatcher

/** Makes the review list's [ReviewViewModel] with its parts. */
class ReviewViewModelFactory(
    private val repo: FeedRepoImpl,
    private val curator: FeedCurator,
    private val eventBus: EventBus,
    private val userActionObservable: ReviewUserActionObservable,
    private val dispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is never read: every call returns a new
     * ReviewViewModel with the same five parts, whatever class was asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReviewViewModel(repo, curator, eventBus, userActionObservable, dispatcher) as T
}
