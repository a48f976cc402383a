package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The header of a tabbed page: its location header, background [image], right-side buttons and search bar. */
class SearchSnippetHeaderData(
    @SerializedName("right_buttons")
    val rightButtons: List<IconData>? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("location_header_data")
    val locationHeaderData: LocationHeaderData? = null,
    @SerializedName("search_bar")
    val searchBarData: SearchBarData? = null
) : Serializable
