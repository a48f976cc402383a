package com.application.zomato.user.profile.model

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData

/** A photo card of a feed, which the user can like. */
class FeedPhotoItemRvData : FeedRecyclerViewData()
