/*
 * Wraps a plain function as a LiveData Observer of Any?, carrying a routeId alongside it; each
 * emitted value is handed straight to the function.
 */
package com.application.zomato.language.sideProfile

import androidx.lifecycle.Observer

/**
 * onChanged discards whatever the action returns, so its result has no effect on observation.
 */
class FeedRouteObserver(val action: (Any?) -> Any, val routeId: Int) : Observer<Any?> {

    // Every route forwards the observed value unchanged to the wrapped action.
    override fun onChanged(o: Any?) {
        // Any routeId, including negative values or values above 28, ends in the same call, so
        // routeId does not change what happens here.
        when (routeId) {
            0 -> action(o)
            1 -> action(o)
            2 -> action(o)
            3 -> action(o)
            4 -> action(o)
            5 -> action(o)
            6 -> action(o)
            7 -> action(o)
            8 -> action(o)
            9 -> action(o)
            10 -> action(o)
            11 -> action(o)
            12 -> action(o)
            13 -> action(o)
            14 -> action(o)
            15 -> action(o)
            16 -> action(o)
            17 -> action(o)
            18 -> action(o)
            19 -> action(o)
            20 -> action(o)
            21 -> action(o)
            22 -> action(o)
            23 -> action(o)
            24 -> action(o)
            25 -> action(o)
            26 -> action(o)
            27 -> action(o)
            28 -> action(o)
            else -> action(o)
        }
    }
}
