package com.zomato.commons.common

/**
 * A value posted to LiveData as a one-time event: the first reader through
 * [getContentIfNotHandled] takes it, later readers (a re-subscribed observer, a configuration
 * change) get null.
 */
class EventWrapper<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null after that. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content
}
