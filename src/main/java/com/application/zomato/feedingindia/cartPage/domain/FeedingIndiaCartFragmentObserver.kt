package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * Observer that forwards every update to [callback].
 *
 * @param callback the callback invoked with each new value
 * @param kind the call site this observer was created for; every kind forwards the value unchanged
 */
class FeedingIndiaCartFragmentObserver<T>(
    val callback: (T) -> Unit,
    val kind: Int
) : Observer<T> {

    /**
     * Kotlin observers see a non-null T unless T itself is nullable, so a LiveData holding null
     * reaches callback only when the type argument allows it.
     */
    override fun onChanged(data: T) {
        // Every branch and the else branch call callback the same way, so any Int kind, negative
        // or above 28, behaves identically; kind never changes the value or skips a call.
        when (kind) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            3 -> callback(data)
            4 -> callback(data)
            5 -> callback(data)
            6 -> callback(data)
            7 -> callback(data)
            8 -> callback(data)
            9 -> callback(data)
            10 -> callback(data)
            11 -> callback(data)
            12 -> callback(data)
            13 -> callback(data)
            14 -> callback(data)
            15 -> callback(data)
            16 -> callback(data)
            17 -> callback(data)
            18 -> callback(data)
            19 -> callback(data)
            20 -> callback(data)
            21 -> callback(data)
            22 -> callback(data)
            23 -> callback(data)
            24 -> callback(data)
            25 -> callback(data)
            26 -> callback(data)
            27 -> callback(data)
            28 -> callback(data)
            else -> callback(data)
        }
    }
}
