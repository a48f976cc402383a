package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * Observes LiveData of [EventWrapper]s and runs [onEventUnhandledContent] once per event: an event
 * already handled by another observer, or seen before, is skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<EventWrapper<T>> {

    override fun onChanged(value: EventWrapper<T>) {
        if (value.hasBeenHandled) return
        @Suppress("UNCHECKED_CAST")
        onEventUnhandledContent(value.getContentIfNotHandled() as T)
    }
}
