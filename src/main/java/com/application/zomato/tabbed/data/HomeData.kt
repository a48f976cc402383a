package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.Tab
import java.io.Serializable

/**
 * What the home screen shows: its tabs, its bottom bar, its side drawer and how the user's location
 * is snapped.
 */
class HomeData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subTitle: String? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null,
    @SerializedName("bottom_bar")
    @Expose
    val bottomBarData: BottomBarData? = null,
    @SerializedName("gps_snapping_config")
    @Expose
    val snappingConfig: ZomatoLocation.SnappingConfig? = null,
    @SerializedName("drawer")
    @Expose
    val drawerData: HeaderDataProvider? = null
) : Serializable
