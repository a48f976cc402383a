package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.BaseObservable

/** The bindable model of one list row: a row's view binds it, and [setItem] gives it the row's data. */
abstract class ItemViewModel<T> : BaseObservable() {
    abstract fun setItem(item: T)

    /** What the row's view keeps while it shows this model (a pager's page listener …); none by default. */
    open fun createItemState(): Any? = null
}
