package com.zomato.commons.helpers

/** List checks shared by the app's screens. */
object ListUtils {

    /** Whether [collection] is null or holds nothing. */
    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /** The same, under the name other callers use. */
    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /** The item at [index] of [list], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** The item at [index] of [list], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** The item at [index] of [list], or null when the index is out of range. */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>): T? = list.getOrNull(index)
}
