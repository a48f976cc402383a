package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How an item shares a row of a sectioned list: the row holds [totalSectionCount] sections, and
 * the item is [width] sections wide and [height] sections tall.
 */
class SectionsData(
    @SerializedName("total_section_count")
    val totalSectionCount: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null
) : Serializable
