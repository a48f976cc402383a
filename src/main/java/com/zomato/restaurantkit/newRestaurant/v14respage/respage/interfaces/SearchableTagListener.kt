/*
 * Receives a list of searchable tags to display.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import java.util.ArrayList

interface SearchableTagListener {

    fun showSearchTags(tags: ArrayList<SearchableTag>)
}
