/*
 * Callback fired when a merchant post is selected.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener {
    void onPostSelected(MerchantPost merchantPost);
}
