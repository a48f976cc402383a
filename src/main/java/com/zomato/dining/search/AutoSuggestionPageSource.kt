package com.zomato.dining.search

import java.io.Serializable

/** The page that opened the auto-suggestion screen, as its [source] name is tracked. */
class AutoSuggestionPageSource(val source: String) : Serializable {
    companion object {
        /** The delivery address pages (the side profile's and the checkout's). */
        @JvmField val DELIVERY_ADDRESS_SIDE_PROFILE = AutoSuggestionPageSource("delivery_address_side_profile")
        @JvmField val DELIVERY_ADDRESS_CHECKOUT = AutoSuggestionPageSource("delivery_address_checkout")
    }
}
