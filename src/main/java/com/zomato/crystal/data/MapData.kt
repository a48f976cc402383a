package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The order's map: the button that opens directions to the outlet or rider. */
class MapData(
    @SerializedName("directions_button")
    val directionsButton: ButtonData? = null,
    /** The offers around the order, shown on the map once. */
    @SerializedName("offers_data")
    val offersData: List<SnippetResponseData>? = null,
    /** Where the customer is. */
    @SerializedName("customer_details")
    val customerDetails: CustomerDetails? = null,
    /** The share of the screen that the map fills (0.5 when absent). */
    @SerializedName("anchor_height")
    val anchorHeight: Double? = null,
    /** Whether the rider's moves are animated between two locations. */
    @SerializedName("should_smoothen_map")
    val shouldSmoothenMap: Boolean? = null,
    @SerializedName("rider_details")
    val riderDetails: RiderDetails? = null,
    /** The rider's routes. */
    @SerializedName("paths")
    val paths: List<PathData>? = null,
    /** The gradient over the map's bottom edge. */
    @SerializedName("bottom_gradient")
    val bottomGradientData: GradientColorData? = null
) : Serializable {
    /** The map takes no touches (kept over new answers once set). */
    var shouldDisableMapInteraction: Boolean? = null

    /** Where the rider is; [trackingData] names the location ping. */
    class RiderDetails(
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("tracking_data")
        val trackingData: RiderTrackingData? = null
    ) : Serializable

    class RiderTrackingData(
        @SerializedName("ping_id")
        val pingId: String? = null
    ) : Serializable

    class PathData(
        @SerializedName("encoded_polyline")
        val encodedPolyline: String? = null
    ) : Serializable

    class CustomerDetails(
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null
    ) : Serializable
}
