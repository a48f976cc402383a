package com.zomato.ui.atomiclib.utils.rv.data

/** A row that names its kind of list ([listType], e.g. "MIXED_PILLS" for the filter rail). */
interface ListTypeData {
    val listType: String?
}
