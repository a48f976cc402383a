package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.Observer

/**
 * Lets one observer type be registered for LiveData of any value type: each value goes on to
 * [observer] unchanged; [kind] names the registering screen's case.
 */
class ReviewObserverAdapter<T>(private val observer: Observer<T>, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        observer.onChanged(value)
    }
}
