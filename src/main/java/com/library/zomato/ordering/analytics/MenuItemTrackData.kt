package com.library.zomato.ordering.analytics

/** A menu item as the marketing analytics report it: its slug, quantity, price and type. */
class MenuItemTrackData(
    val fbSlug: String?,
    val quantity: Int,
    val price: Double,
    val type: String?
)
