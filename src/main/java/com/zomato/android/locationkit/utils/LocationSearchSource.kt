package com.zomato.android.locationkit.utils

/** Where a location search was started from, as the [source] it is tracked with. */
enum class LocationSearchSource(val source: String) {
    ORDER_CART("order_cart"),
    CONSUMER_SEARCH("consumer_search"),
    ADDRESS_BOOK("address_book"),
    QUICK_GROCERY("quick_grocery"),
    APP_LAUNCH_CACHE("app_launch_cache")
}
