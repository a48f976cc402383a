package com.zomato.commons.helpers

/** Null-safe checks of collections. */
object CollectionUtils {
    /** Whether [collection] is null or holds nothing. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /** The item at [index] of [list]; null when the index is outside it. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
