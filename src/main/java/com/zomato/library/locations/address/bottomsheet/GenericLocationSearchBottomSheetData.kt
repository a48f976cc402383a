package com.zomato.library.locations.address.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the location search sheet shows: its [title], the [searchItems] that its search bar
 * filters (items holding [highPrioritySearchText] first), and the [emptyNoResultData] shown when
 * no item is left.
 */
data class GenericLocationSearchBottomSheetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val searchItems: ArrayList<Item>? = null,
    @SerializedName("high_priority_search_text") @Expose val highPrioritySearchText: String? = null,
    @SerializedName("empty_no_result_data") @Expose val emptyNoResultData: TextData? = null
) : Serializable {

    /** One location of the sheet: its [title] (the text searched) and [subtitle]. */
    data class Item(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null
    ) : Serializable
}
