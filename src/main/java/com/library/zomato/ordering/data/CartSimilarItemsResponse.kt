package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/** The dishes similar to the cart's out-of-stock items: the sheet's header and one entry per item. */
class CartSimilarItemsResponse(
    @SerializedName("header")
    val header: HeaderData? = null,
    @SerializedName("items")
    val items: List<SimilarItem>? = null
) : BaseTrackingData() {
    class SimilarItem(
        @SerializedName("item_details")
        val itemDetails: ItemDetails? = null,
        @SerializedName("is_selected")
        val isSelected: Boolean? = null
    ) : Serializable

    /** The out-of-stock item it is for, and the text under its name. */
    class ItemDetails(
        @SerializedName("catalogue_id")
        val catelogueId: String? = null,
        @SerializedName("subtitle1")
        val subtitle1: TextData? = null
    ) : BaseTrackingData()
}
