package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.models.MenuPageHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import java.io.Serializable

/**
 * The master API's answer, fed through [com.library.zomato.ordering.menucart.repo.MasterApiSource]:
 * the restaurant page's toolbar actions, the restaurant's details and the page's header.
 */
class MasterApiResponseData(
    @Expose @SerializedName("navigation_actions") val navigationActions: NavigationActions? = null,
    @Expose @SerializedName("res_metadata") val resMetadata: RestaurantMetaData? = null,
    @Expose @SerializedName("page_header") val pageHeaderData: MenuPageHeaderData? = null
) : Serializable
