/*
 * Adapts a receiver-style lambda to a lifecycle Observer. The kind number only selects a branch,
 * and every branch runs the callback once for each change.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

class ChangeObserver<T>(
    val callback: T.() -> Unit,
    val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every kind forwards the observed value to the callback.
        when (kind) {
            // invoke(value) binds the changed value as the lambda's receiver, so inside the
            // callback `this` is that value.
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> {
                val empty = MenuFragment.Companion
                callback.invoke(value)
            }
            3 -> {
                val listener = MenuSearchFragment.Companion
                callback.invoke(value)
            }
            else -> {
                val companion = MenuTabFragment.Companion
                callback.invoke(value)
            }
        }
    }
}
