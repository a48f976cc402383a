package com.library.zomato.ordering.utils

/** A screen that reports an error that keeps one of its pages from working. */
interface ErrorHandler {
    fun handleError(message: String)
}
