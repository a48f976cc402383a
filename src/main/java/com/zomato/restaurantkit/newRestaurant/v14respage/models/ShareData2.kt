/*
 * Gson-mapped pair of a share title and URL; either may be null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareData2(@Expose @SerializedName("title") val title: String?, @Expose @SerializedName("url") val url: String?) {

    /**
     * Replaces the data-class default, so the text reads "ShareData(title=…, url=…)".
     */
    override fun toString(): String = "ShareData(title=$title, url=$url)"
}
