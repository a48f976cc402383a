package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The screen's one observer of its lifecycle, handed to the list renderers whose items follow the
 * screen (timers …); the screen attaches it to its lifecycle and removes it with
 * `lifecycle.removeObserver`.
 */
open class ZLifecycleObserver : LifecycleObserver {

    /** Starts observing [lifecycle]. */
    fun attachTo(lifecycle: Lifecycle) = lifecycle.addObserver(this)
}
