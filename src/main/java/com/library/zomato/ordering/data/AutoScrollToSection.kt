package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server event asking the menu to scroll to a section ("menu_item", "order_item_card" or a header). */
class AutoScrollToSection(
    @SerializedName("section_type")
    val sectionType: String? = null,
    @SerializedName("data")
    val data: AutoScrollToSectionData? = null
) : Serializable

/** The section to scroll to: the row's [id] (and, for a menu item, its [categoryId]); [autoAddToCart] adds that item too. */
class AutoScrollToSectionData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("auto_add_to_cart")
    val autoAddToCart: Boolean? = null
) : Serializable
