package com.zomato.commons.helpers

/** Collection checks that treat a missing collection as empty. */
object CollectionHelper {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    /** The item at [index] of [list], null when [index] is outside it. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
