package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * Observer that forwards every update to [callback].
 *
 * @param callback the callback invoked with each new value
 * @param kind the call site this observer was created for; every kind forwards the value unchanged
 */
class FeedingIndiaCartAltObserver<T>(
    val callback: (T) -> Unit,
    val kind: Int
) : Observer<T> {

    /**
     * Each LiveData emission reaches callback exactly once, in delivery order, on the thread
     * LiveData dispatches to, which is the main thread.
     */
    override fun onChanged(data: T) {
        // All twenty-nine numbered branches and else are identical, so kind has no effect on
        // forwarding; out-of-range values such as -1 or 100 still forward data unchanged.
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
