package com.zomato.commons.helpers

/** Null-safe checks of collections. */
object CollectionUtils {
    /** Whether [collection] is null or holds nothing. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
