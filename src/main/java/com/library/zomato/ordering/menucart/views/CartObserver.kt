package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/**
 * An observer that several screens share; [type] says whose data it follows:
 * 1: the order-tracking screen V2's list of the user's orders, which its order switcher shows
 *    when opened. It keeps that list's LiveData active and holds the latest list.
 */
class CartObserver(private val type: Int) : Observer<Any?> {
    var latest: Any? = null
        private set

    override fun onChanged(value: Any?) {
        when (type) {
            1 -> latest = value
        }
    }
}
