package com.zomato.reviewsFeed.review.display.listeners

/** The activity that hosts a review page: it hears the page's events (e.g. "review_deleted"). */
interface ReviewDisplayListener {
    fun onReviewEvent(event: String)
}
