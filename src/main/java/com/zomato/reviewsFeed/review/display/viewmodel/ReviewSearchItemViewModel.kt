package com.zomato.reviewsFeed.review.display.viewmodel

/** A row of the review search: its [title]; a tap on it goes to [interaction] with the row. */
class ReviewSearchItemViewModel(val title: String?, val interaction: Interaction?) {
    interface Interaction {
        fun onItemClicked(item: ReviewSearchItemViewModel)
    }
}
