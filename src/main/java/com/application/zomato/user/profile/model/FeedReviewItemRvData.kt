package com.application.zomato.user.profile.model

import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.zomato.zdatakit.restaurantModals.Review

/** A review card of a feed; a tap on it opens [review]. */
class FeedReviewItemRvData(
    @SerializedName("review")
    val review: Review? = null
) : FeedRecyclerViewData()
