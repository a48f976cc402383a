package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The action "open the filters" of a search bar's filter icon: the filters it opens with. */
class FilterActionData(
    @SerializedName("filter_info")
    val filterInfo: FilterObject? = null
) : Serializable
