package com.library.zomato.ordering.menucart.rv.data.cart

/** A value of the EDV (everyday value) selection, keyed by the row it belongs to. */
class EDVIndexedData<T>(val data: T)
