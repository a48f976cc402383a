/*
 * Callbacks for a changed feed item at a given position and for a liked photo, with a popup flag.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

public interface FeedItemListener {
    void onFeedItemChanged(int position, FeedRecyclerViewData feedRecyclerViewData);
    void onPhotoLiked(FeedPhotoItemRvData feedPhotoItemRvData,boolean showPopup);
}
