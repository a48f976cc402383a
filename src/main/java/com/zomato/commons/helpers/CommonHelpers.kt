package com.zomato.commons.helpers

/** Null-safe checks shared by the app's screens. */
object CommonHelpers {

    /** Whether [collection] is null or holds nothing. */
    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /** [text], or "" when it is null. */
    @JvmStatic
    fun nullSafe(text: String?): String = text ?: ""
}
