package com.zomato.reviewsFeed.obp

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page that hosts a reviews list: it shows the list's updated reviews and its button. */
interface ReviewsListHost {
    fun onReviewsUpdated(updatedReviews: List<UniversalRvData>?, buttonData: ButtonData?)
}
