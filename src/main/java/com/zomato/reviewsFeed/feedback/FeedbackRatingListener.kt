/*
 * Handles a rating change: haptic feedback on the fragment's overlay rating bar, then the rating
 * and the overlay LiveData's current value go to the view model.
 */
package com.zomato.reviewsFeed.feedback

import android.view.HapticFeedbackConstants
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

class FeedbackRatingListener(@JvmField val fragment: FeedbackFragment) : FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(feedbackRatingBar: FeedbackRatingBar?, rating: Int) {
        fragment.overlayRatingbar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val feedbackVM = fragment.viewModel
        // With no view model, only the haptic step runs.
        if (feedbackVM != null) {
            val overlayLiveData = feedbackVM.overlayLiveData
            feedbackVM.setOverlayRating(rating, overlayLiveData?.value)
        }
    }
}
