package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * What the home screen shows: its tabs, its bottom bar, its side drawer, how the user's location
 * is snapped, and a video floated over the tabs.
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
    val drawerData: HeaderDataProvider? = null,
    @SerializedName("media_overlay")
    @Expose
    val mediaOverlay: MediaOverlay? = null,
    /** The fonts of the selected tab's title and of the other tabs' titles. */
    @SerializedName("selected_title_font")
    @Expose
    val selectedTitleFont: TextSizeData? = null,
    @SerializedName("unselected_title_font")
    @Expose
    val unselectedTitleFont: TextSizeData? = null,
    /** What shows above the search snippet. */
    @SerializedName("search_snippet_header")
    @Expose
    val searchSnippetHeaderData: SearchSnippetHeaderData? = null,
    /** Whether the home opens on its priority tab. */
    @SerializedName("show_priority_tab")
    @Expose
    val showPriorityTab: Boolean? = null,
    /** What floats over the tabs. */
    @SerializedName("tab_floating_view")
    @Expose
    val tabFloatingViewData: TabFloatingViewData? = null
) : Serializable
