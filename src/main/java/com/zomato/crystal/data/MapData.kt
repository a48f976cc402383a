package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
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
    val customerDetails: CustomerDetails? = null
) : Serializable {
    class CustomerDetails(
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null
    ) : Serializable
}
