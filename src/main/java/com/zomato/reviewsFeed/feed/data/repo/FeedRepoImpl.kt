package com.zomato.reviewsFeed.feed.data.repo

import com.zomato.reviewsFeed.feed.data.network.FeedApiService

/** The feed's repository, over its server [service]. */
class FeedRepoImpl(val service: FeedApiService)
