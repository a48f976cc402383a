package com.zomato.reviewsFeed.feed.data.curator

/** Turns a feed's server items into list items; [source] is the feed it serves (0 the review list). */
class FeedCurator(val source: Int)
