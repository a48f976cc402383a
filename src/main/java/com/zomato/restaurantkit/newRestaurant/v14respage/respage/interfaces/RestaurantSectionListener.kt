/*
 * Section-level callbacks extending the selection callback with messages, alerts, close, retry,
 * review-tag and timings events.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.RestaurantCallback
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag

interface RestaurantSectionListener : RestaurantCallback {
    fun onMessage(message: String)
    /**
     * The only query here; all other members are one-way notifications.
     */
    fun isExpanded(): Boolean
    fun showAlertAction(data: AlertActionData)
    fun onClose()
    fun onRetry()
    /**
     * The tag may be null even though a position is given.
     */
    fun onReviewTagSelected(position: Int,data: ReviewTag?)
    fun showTimings(data: RestaurantHeaderTimingsData)
}
