package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The quick items at the top of the side drawer, in order.
 */
class SideBarContainer(
    @SerializedName("items")
    val items: List<SideBarItem>? = null
) : Serializable
