package com.zomato.ui.atomiclib.utils

/** Names what a list's scroll helper tells: that a scroll it started has settled ([Listener]). */
object ScrollHelper {
    interface Listener {
        fun onScrollCompleted()
    }
}
