package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows one piece of data of type [T]. */
interface SnippetDataBinder<T> {
    fun setData(data: T?)
}
