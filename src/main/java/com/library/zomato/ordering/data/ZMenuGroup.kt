package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A group of choices of a customisable item (sizes, toppings …): how many of its [items] may be picked. */
class ZMenuGroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("min") val min: Int = 0,
    @SerializedName("max") val max: Int = 0,
    @SerializedName("items") val items: List<ZMenuItem>? = null,
) : Serializable {
    /** How the group's tab on a combo page is titled. */
    @SerializedName("combo_selection_details") val comboSelectionDetails: ComboSelectionDetails = ComboSelectionDetails()

    class ComboSelectionDetails(@SerializedName("title") val title: ComboSelectionTitle = ComboSelectionTitle()) : Serializable

    /** The tab's title once an item is picked, while the group is open, and otherwise (with its subtitle). */
    class ComboSelectionTitle(
        @SerializedName("selected") private val selected: String? = null,
        @SerializedName("active") private val active: String? = null,
        @SerializedName("default") private val default: String? = null,
        @SerializedName("default_subtitle") private val defaultSubtitle: String? = null
    ) : Serializable {
        fun getSelectedTitle(): String? = selected ?: default
        fun getActiveTitle(): String? = active ?: default
        fun getDefaultTitle(): String? = default
        fun getDefaultSubtitle(): String? = defaultSubtitle
    }
}
