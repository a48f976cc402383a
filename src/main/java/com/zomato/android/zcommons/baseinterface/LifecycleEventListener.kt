package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.Lifecycle

/** A child screen told of its parent's lifecycle events (the parent passes them down). */
interface LifecycleEventListener {
    fun onParentLifecycleEvent(event: Lifecycle.Event)
}
