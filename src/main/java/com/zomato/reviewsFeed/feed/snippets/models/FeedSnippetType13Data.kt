package com.zomato.reviewsFeed.feed.snippets.models

import com.zomato.ui.atomiclib.uitracking.TrackingData

/** Feed snippet 13: a title, a subtitle and a round image. */
class FeedSnippetType13Data(feedPostTrackingDataList: List<TrackingData>? = null) : FeedSnippetData(feedPostTrackingDataList)
