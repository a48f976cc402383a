package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point of interest shown on the confirm-location map: its [id], [name] and point; hidden ones
 * are not drawn, the selected one (and an expanded one) shows its area ([polygon]).
 */
class POIData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("is_hidden")
    val isHidden: Boolean? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @SerializedName("is_expanded")
    val isExpanded: Boolean? = null,
    @SerializedName("polygon")
    val polygon: List<POICoordinates>? = null
) : Serializable

/** One corner of a point of interest's area. */
class POICoordinates(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) : Serializable
