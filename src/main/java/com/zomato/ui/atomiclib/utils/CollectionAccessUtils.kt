package com.zomato.ui.atomiclib.utils

/** Reads lists without going past their ends. */
object CollectionAccessUtils {
    /** The element at [index] of [list], or null when the index is outside it. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
