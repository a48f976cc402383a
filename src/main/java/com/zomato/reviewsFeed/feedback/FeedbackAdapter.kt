package com.zomato.reviewsFeed.feedback

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The feedback page's list; [updateRating] redraws the row at [position] with the stars given. */
class FeedbackAdapter : UniversalAdapter() {
    fun updateRating(position: Int, rating: Int) {
        notifyItemChanged(position, rating)
    }
}
