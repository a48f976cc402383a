package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.repositories.FeedbackRepository

/** The feedback page's state: its form in [repo] and the rating choices shown ([ratingItems]). */
class FeedbackActivityVM(val repo: FeedbackRepository = FeedbackRepository()) : ViewModel() {
    var ratingItems: List<FeedbackRatingViewData>? = null

    /** The rating choice the user picked (null: none yet). */
    fun selectedRating(): FeedbackRatingViewData? = ratingItems?.firstOrNull { it.selected }
}
