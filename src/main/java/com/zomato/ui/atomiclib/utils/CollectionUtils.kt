package com.zomato.ui.atomiclib.utils

/** List helpers. */
object CollectionUtils {
    /** The item at [index] of [list], or null when there is none. */
    fun <T> getItemAt(index: Int, list: List<T>?): T? = ListUtils2.getItemAt(index, list)
}
