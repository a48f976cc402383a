package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's row summing up its items (e.g. "3 items" and their names); a tap opens them. */
class CartOrderItemsData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
) : UniversalRvData, Serializable {
    /** Whether the row's item list is open; kept on the data so that it outlives the row's view. */
    private var expanded = false

    fun getExpanded(): Boolean = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
