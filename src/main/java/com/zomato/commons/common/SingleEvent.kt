package com.zomato.commons.common

/** A value handed out once: [getContentIfNotHandled] gives it the first time, null after. */
class SingleEvent<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    /** The value, handled or not. */
    fun peekContent(): T = content
}
