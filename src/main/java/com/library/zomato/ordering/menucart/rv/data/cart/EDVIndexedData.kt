package com.library.zomato.ordering.menucart.rv.data.cart

/** A value of the EDV (everyday value) selection, keyed by the index of the row it belongs to. */
class EDVIndexedData<T>(private val index: Int, private val data: T) {
    fun getIndex(): Int = index

    fun getData(): T = data
}
