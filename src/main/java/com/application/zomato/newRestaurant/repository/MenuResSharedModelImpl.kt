package com.application.zomato.newRestaurant.repository

/**
 * What the restaurant page and its menu share: [resourceMap] holds each resource of the page by name
 * ("menu", …), as the path it is fetched from and the [Loader] that fetches it again.
 */
class MenuResSharedModelImpl {

    /** Fetches one resource of the page again. */
    fun interface Loader {
        fun refresh()
    }

    val resourceMap: MutableMap<String, Pair<String, Loader?>> = LinkedHashMap()
}
