package com.zomato.ui.android.internal.listeners

/** Holds the [listener] (none: nothing) that a posted step tells to act. */
class ListenerHolder {
    fun interface Listener {
        fun onAction()
    }

    var listener: Listener? = null
}
