package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import java.io.Serializable

/** The header a results page shows above its list: its location bar's look. */
class SearchHeaderData(
    @SerializedName("location_header")
    val locationHeaderData: LocationHeaderData? = null
) : Serializable
