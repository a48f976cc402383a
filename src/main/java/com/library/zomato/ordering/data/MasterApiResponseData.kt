package com.library.zomato.ordering.data

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.models.MenuPageHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

/**
 * The master API's answer, fed through [com.library.zomato.ordering.menucart.repo.MasterApiSource]:
 * the restaurant page's toolbar actions, the restaurant's details, the page's header, the ORP
 * page's config (kept as the server sends it), the page's tabs metadata ([TabsMetadata]), the
 * blockers the page shows before it can be used, and the page's navigation header.
 */
class MasterApiResponseData(
    @Expose @SerializedName("navigation_actions") val navigationActions: NavigationActions? = null,
    @Expose @SerializedName("res_metadata") val resMetadata: RestaurantMetaData? = null,
    @Expose @SerializedName("page_header") val pageHeaderData: MenuPageHeaderData? = null,
    @Expose @SerializedName("orp_config") val orpConfig: JsonObject? = null,
    @Expose @SerializedName("blocker_items") val blockerItems: List<BlockerItemData>? = null,
    @Expose @SerializedName("tabs_metadata") val tabsMetadata: TabsMetadata? = null,
    @Expose @SerializedName("navigation_header") val navigationHeader: NavigationHeader? = null
) : Serializable
