package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/**
 * An action that the app asks the feed pages to run on their posts (sent as an event's content and
 * handed to the page's view model as [com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel.feedActionEvent]).
 */
open class FeedActionPayload : Serializable
