package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/**
 * An observer that several screens share; [type] says whose data it follows:
 * 1: whether the order-tracking screen V2 plays its sounds (the order-placed sound); it keeps that
 *    setting's LiveData active and holds the latest value.
 */
class MenuCartObserver(private val type: Int) : Observer<Any?> {
    var latest: Any? = null
        private set

    override fun onChanged(value: Any?) {
        when (type) {
            1 -> latest = value
        }
    }
}
