package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/** A view told of the lifecycle of the screen that shows it (e.g. to pause its video). */
interface LifecycleStateListenerView {
    fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State)

    fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event)
}
