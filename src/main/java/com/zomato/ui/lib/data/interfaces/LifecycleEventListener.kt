package com.zomato.ui.lib.data.interfaces

import androidx.lifecycle.Lifecycle

/** Told of the lifecycle events of the screen that holds it. */
interface LifecycleEventListener {
    fun onLifecycleEvent(event: Lifecycle.Event)
}
