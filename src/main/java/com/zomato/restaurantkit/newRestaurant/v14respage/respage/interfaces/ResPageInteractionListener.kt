package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.zdatakit.restaurantModals.Review

/** What the restaurant page does for its rows: a review was tapped. */
interface ResPageInteractionListener {
    fun onReviewClicked(review: Review?)
}
