package com.zomato.commons.events

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's event bus: listeners register under a key (an event object such as a refresh event)
 * and get every [Event] posted with that key, on the main thread. A listener stays registered
 * until it is removed.
 */
object EventBus {

    /**
     * A listener of named events: an event whose content is a (name, params) pair, e.g.
     * `Event(key, "on_refresh" to bundle)`, reaches [onEvent]; other events pass it by.
     */
    interface EventObserver : EventListener {
        fun onEvent(name: String, params: Bundle?)

        override fun onEventReceived(event: Event<*>) {
            val (name, params) = event.content as? Pair<*, *> ?: return
            if (name is String) onEvent(name, params as? Bundle)
        }
    }

    private val listeners = ConcurrentHashMap<Any, CopyOnWriteArraySet<EventListener>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun register(key: Any, listener: EventListener) {
        listeners.getOrPut(key) { CopyOnWriteArraySet() }.add(listener)
    }

    @JvmStatic
    fun unregister(key: Any, listener: EventListener) {
        listeners[key]?.remove(listener)
    }

    /** The same as [register]. */
    @JvmStatic
    fun subscribe(key: Any, listener: EventListener) = register(key, listener)

    /** The same as [unregister]. */
    @JvmStatic
    fun unsubscribe(key: Any, listener: EventListener) = unregister(key, listener)

    /** An [Observer] on the bus: it gets each event of its key (the [Event] itself). */
    private data class ObserverListener(val observer: Observer<Any?>) : EventListener {
        override fun onEventReceived(event: Event<*>) = observer.onChanged(event)
    }

    /** Registers [observer] under [key]: it gets each event posted with that key. */
    @JvmStatic
    fun subscribe(key: Any, observer: Observer<Any?>) = register(key, ObserverListener(observer))

    @JvmStatic
    fun unsubscribe(key: Any, observer: Observer<Any?>) = unregister(key, ObserverListener(observer))

    /** Sends [event] to the listeners of its key; from another thread it is sent on the main one. */
    @JvmStatic
    fun post(event: Event<*>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event)
        } else {
            mainHandler.post { deliver(event) }
        }
    }

    private fun deliver(event: Event<*>) {
        listeners[event.key]?.forEach { it.onEventReceived(event) }
    }
}
