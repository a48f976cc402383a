package com.zomato.commons.helpers

/** Null-safe helpers on collections and strings. */
object CommonsUtils {
    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /** True for a null or empty [collection]. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /** [value], or "" for null. */
    @JvmStatic
    fun safeString(value: String?): String = value ?: ""
}
