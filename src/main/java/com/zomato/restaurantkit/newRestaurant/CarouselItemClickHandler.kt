/*
 * Turns a tap on a carousel page, which the adapter reports by its index, into a Bundle holding
 * that index and the adapter's items, and hands the bundle to the click router.
 */
package com.zomato.restaurantkit.newRestaurant

import android.os.Bundle
import com.zomato.restaurantkit.newRestaurant.adapters.RestaurantCarouselAdapter
import com.zomato.ui.android.restaurantCarousel.ClickRouter
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData

/** A carousel page's tap: tells [listener] the page and the adapter's photos. */
class CarouselItemClickHandler(
    private val data: RestaurantCarouselData,
    private val adapter: RestaurantCarouselAdapter,
    private val listener: ClickRouter,
) : RestaurantCarouselAdapter.ItemClickListener {
    override fun onItemClicked(position: Int) {
        val bundle = Bundle()
        bundle.putInt("Position", position)
        // The position indexes into this same list, as it was when tapped.
        bundle.putSerializable("PhotosList", adapter.items)
        listener.onPhotoClicked(bundle)
    }
}
