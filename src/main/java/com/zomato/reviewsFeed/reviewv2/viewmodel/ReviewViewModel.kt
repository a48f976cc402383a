package com.zomato.reviewsFeed.reviewv2.viewmodel

import com.zomato.commons.events.EventBus
import com.zomato.reviewsFeed.feed.data.curator.FeedCurator
import com.zomato.reviewsFeed.feed.data.repo.FeedRepoImpl
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The review list's view model: the list's state (the base's), its repository and curator, the bus
 * and the user-action observable it hears, and the [dispatcher] its work runs on.
 */
class ReviewViewModel(
    val repo: FeedRepoImpl,
    val curator: FeedCurator,
    val eventBus: EventBus,
    val userActionObservable: ReviewUserActionObservable,
    val dispatcher: CoroutineDispatcher,
) : BaseFeedViewModel()
