package com.zomato.commons.helpers

import com.google.gson.Gson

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

    /** [value] as JSON, or null for null. */
    @JvmStatic
    fun serialize(value: Any?): String? = value?.let { Gson().toJson(it) }

    /** The item of [list] at [index], or null outside it (or for a null list). */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
