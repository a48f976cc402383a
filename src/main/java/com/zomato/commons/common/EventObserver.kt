package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * Observes LiveData of one-shot events ([DataWrapper]s) and runs [onEvent] with each event's
 * value: every post is a new wrapper, so the same value posted twice runs twice.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<DataWrapper<T>> {

    override fun onChanged(value: DataWrapper<T>) {
        onEvent(value.data)
    }
}
