package com.library.zomato.ordering.menucart

import java.util.concurrent.ExecutorService

/** The menu-cart screen's background work: one thread pool while the screen lives ([executor]). */
class MenuCartExecutionHelper private constructor() {

    var executor: ExecutorService? = null

    companion object {
        /** The pool's threads and the most tasks it queues. */
        const val POOL_SIZE = 2
        const val QUEUE_SIZE = 64

        private val instance = MenuCartExecutionHelper()

        @JvmStatic
        fun getInstance(): MenuCartExecutionHelper = instance
    }
}
