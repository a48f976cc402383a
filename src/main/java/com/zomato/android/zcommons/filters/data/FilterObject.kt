package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The filters of a search page, in sections. */
class FilterObject : Serializable {

    /** A section of filters: its title and its items. */
    class FilterContainer(
        @SerializedName("title")
        val textData: TextData? = null,
        @SerializedName("items")
        val filterItemList: List<FilterItem>? = null
    ) : Serializable

    /** One filter: its label, whether it is applied and its colour when active. */
    class FilterItem(
        @SerializedName("title")
        val textData: TextData? = null,
        @SerializedName("is_applied")
        var isApplied: Boolean = false,
        @SerializedName("active_color")
        val activeColorData: ColorData? = null
    ) : Serializable
}
