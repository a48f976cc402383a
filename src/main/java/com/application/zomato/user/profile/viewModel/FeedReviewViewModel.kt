package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.restaurantModals.Review

/** The view model of a feed's review card; its taps go to a [Listener]. */
class FeedReviewViewModel {

    interface Listener {
        fun onReviewClicked(review: Review?)
    }
}
