package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/** The cart's sheet of recommendations for its items that went out of stock: its header and those items. */
class CartOosRecommendationData(
    @SerializedName("header")
    val header: HeaderData? = null,
    @SerializedName("unavailable_item_details")
    val unavailableItemDetails: List<UnavailableItemDetail>? = null
) : Serializable {
    /** A cart item that went out of stock, and how many the cart holds. */
    class UnavailableItemDetail(
        @SerializedName("catalogue_id")
        val catelogueId: String? = null,
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("quantity")
        val quantity: Int = 0,
        @SerializedName("tag_image")
        val tagImage: ImageData? = null
    ) : Serializable
}
