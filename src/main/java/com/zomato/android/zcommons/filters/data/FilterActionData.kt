package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The action "open the filters" of a search bar's filter icon: the filters it opens with. */
class FilterActionData(
    @SerializedName("filter_info")
    val filterInfo: FilterObject? = null,
    /** The filter button the icon stands for (its modal key and applied state). */
    @SerializedName("filter_button_state")
    val filterButtonState: FilterObject.FilterButtonState? = null
) : Serializable
