package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * Observes LiveData of one-time events ([EventWrapper]s) and runs [onEvent] with each event's
 * content once: LiveData's repeat of the same event to this observer is skipped. Each observer of
 * an event runs it (a screen may observe one event twice, for two views), so this reads the
 * content without marking it handled.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<EventWrapper<T>> {

    private var lastEvent: EventWrapper<T>? = null

    override fun onChanged(value: EventWrapper<T>) {
        if (value === lastEvent) return
        lastEvent = value
        onEvent(value.peekContent())
    }
}
