package com.application.zomato.gold.newgold.cart.views

import androidx.lifecycle.Observer

/**
 * The kind value is stored but never read, so observers of every kind behave the same way.
 */
class CartLiveDataObserver(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every kind forwards the observed value to the wrapped callback unchanged.
        callback(value)
    }
}
