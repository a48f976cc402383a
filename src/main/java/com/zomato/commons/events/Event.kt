package com.zomato.commons.events

/**
 * An app-wide event sent through [EventBus]: the [key] its listeners registered for, and its
 * [content] (null when the event carries none).
 */
open class Event<T>(val key: Any, val content: T? = null) {
    /** The same as [content]. */
    val data: T? get() = content

    /** The same as [content]. */
    val payload: T? get() = content
}

/** An event that carries no content, for listeners of [key]. */
fun Event(key: Any): Event<Any> = Event(key, null)
