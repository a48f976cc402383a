package com.zomato.reviewsFeed.feed.data.network

/** The feed's server calls (Retrofit); the review list is loaded by its parent page, so it asks none itself. */
interface FeedApiService
