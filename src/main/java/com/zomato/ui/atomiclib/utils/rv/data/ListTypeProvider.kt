package com.zomato.ui.atomiclib.utils.rv.data

/** A row that tells its kind of list (e.g. "MIXED_PILLS" for the filter rail). */
interface ListTypeProvider {
    fun getListType(): String?
}
