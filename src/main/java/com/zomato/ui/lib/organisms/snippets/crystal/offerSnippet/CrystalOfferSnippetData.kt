package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import java.io.Serializable

/** The data of an order-tracking offer card; remembers whether its button's shimmer has played. */
class CrystalOfferSnippetData : Serializable {
    var buttonShimmerPlayed: Boolean = false
}
