package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/** The restaurant page's state, as its snippets read it. */
interface SnippetRestaurantViewModel {
    /** Loads the page's data (again). */
    fun getData()
}
