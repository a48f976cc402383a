package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data of an order-tracking offer card: whether it is open, and whether its button's shimmer
 * has played.
 */
class CrystalOfferSnippetData : Serializable {
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null
    var buttonShimmerPlayed: Boolean = false
}
