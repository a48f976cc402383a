package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity

/** The page that the restaurant picker opens the next pages from. */
interface ChooseRestaurantNavigator {
    val activity: Activity
}
