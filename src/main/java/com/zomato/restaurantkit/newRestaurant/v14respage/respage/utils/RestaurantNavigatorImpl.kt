package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import java.lang.ref.WeakReference

/** Opens screens from the restaurant page ([activityRef], held weakly so the page can go away). */
class RestaurantNavigatorImpl {
    var activityRef: WeakReference<Activity>? = null
}
