package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the add-on recommendation sheet is opened with: the ids of the dishes it recommends add-ons
 * for and its header's title.
 */
class OpenAddOnRecommendationModel(
    @SerializedName("items")
    private val items: List<String>? = null,
    @SerializedName("header_title")
    private val headerTitle: String? = null,
    /** Whether the sheet takes the whole screen. */
    @SerializedName("is_full_screen")
    val isFullScreen: Boolean? = null
) : Serializable {
    fun getItems(): List<String>? = items
    fun getHeaderTitle(): String? = headerTitle
}
