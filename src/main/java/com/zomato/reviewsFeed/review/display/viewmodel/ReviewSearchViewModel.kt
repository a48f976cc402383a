package com.zomato.reviewsFeed.review.display.viewmodel

/** The review page's search bar; a search started from it goes to [listener] with the bar. */
class ReviewSearchViewModel(var listener: Listener? = null) {
    interface Listener {
        fun onSearch(viewModel: ReviewSearchViewModel)
    }
}
