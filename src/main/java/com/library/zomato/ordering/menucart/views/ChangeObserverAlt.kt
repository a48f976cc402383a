/*
 * Adapts a plain one-argument lambda to a lifecycle Observer. The kind number only selects a
 * branch, and every branch runs the callback once for each change.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

class ChangeObserverAlt<T>(
    val callback: (T) -> Unit,
    val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every kind forwards the observed value to the callback.
        when (kind) {
            // Unlike ChangeObserver, the value arrives as an ordinary parameter rather than as the
            // lambda's receiver.
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> {
                val fragment = MenuFragment.Companion
                callback.invoke(value)
            }
            3 -> {
                val empty = MenuSearchFragment.Companion
                callback.invoke(value)
            }
            else -> {
                val companion = MenuTabFragment.Companion
                callback.invoke(value)
            }
        }
    }
}
