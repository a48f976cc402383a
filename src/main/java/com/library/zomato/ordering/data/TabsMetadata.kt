package com.library.zomato.ordering.data

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The master API's tabs of the page; the one marked selected is the page's first tab. */
class TabsMetadata(
    @Expose @SerializedName("tabs") val tabs: List<Tab>? = null
) : Serializable {
    /** One tab: whether it is selected, and its data (kept as the server sends it). */
    class Tab(
        @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
        @Expose @SerializedName("tab_data") val tabData: JsonObject? = null
    ) : Serializable
}
