package com.zomato.commons.helpers

/** List checks shared by the app's screens. */
object ListUtils {

    /** Whether [collection] is null or holds nothing. */
    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
