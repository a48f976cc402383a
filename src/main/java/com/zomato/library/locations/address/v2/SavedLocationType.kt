package com.zomato.library.locations.address.v2

/** What a confirmed location was saved as: a saved location, or a saved address. */
enum class SavedLocationType {
    TYPE_LOCATION,
    TYPE_ADDRESS
}
