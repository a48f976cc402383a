package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The restaurant page's tabs header; its right icon runs its click action. */
class ResTabsHeaderData(
    @SerializedName("right_icon")
    val rightIcon: IconData? = null
) : UniversalRvData, Serializable
