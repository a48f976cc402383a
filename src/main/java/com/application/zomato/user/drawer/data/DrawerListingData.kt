package com.application.zomato.user.drawer.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A run of drawer rows with no section title. */
class DrawerListingData(
    @SerializedName("items")
    val items: List<DrawerListItemData> = emptyList()
) : Serializable
