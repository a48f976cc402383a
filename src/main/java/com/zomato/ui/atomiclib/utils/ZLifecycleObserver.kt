package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One observer of a screen's lifecycle that list items (timers, players …) register with, so
 * that they follow the screen without each observing it: every event is passed to each listener.
 */
open class ZLifecycleObserver : LifecycleEventObserver {

    private val listeners = LinkedHashSet<LifecycleEventObserver>()

    /** Starts observing [lifecycle]; the screen removes it with `lifecycle.removeObserver`. */
    fun attachTo(lifecycle: Lifecycle) = lifecycle.addObserver(this)

    fun addListener(listener: LifecycleEventObserver) {
        listeners.add(listener)
    }

    fun removeListener(listener: LifecycleEventObserver) {
        listeners.remove(listener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        listeners.toList().forEach { it.onStateChanged(source, event) }
    }
}
