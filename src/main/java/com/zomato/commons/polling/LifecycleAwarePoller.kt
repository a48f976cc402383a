package com.zomato.commons.polling

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Repeats [doWork] in a scope that ends with its owner (a view model's or a screen's), waiting
 * [nextIntervalDelayInMillis] between rounds while [shouldContinuePolling] holds; the last result
 * goes to the callback's onSuccess, a failed round ends the polling with onError.
 */
abstract class LifecycleAwarePoller<T> {

    interface Callback<T> {
        fun onSuccess(data: T?)
        fun onError(exception: Exception?)
    }

    private var job: Job? = null

    abstract suspend fun doWork(): T?

    abstract fun nextIntervalDelayInMillis(data: T?): Long

    abstract fun shouldContinuePolling(data: T?): Boolean

    /** Starts polling in [scope], stopping any earlier run of this poller. */
    fun start(scope: CoroutineScope, callback: Callback<T>) {
        job?.cancel()
        job = scope.launch {
            val data = try {
                var result = doWork()
                while (shouldContinuePolling(result)) {
                    delay(nextIntervalDelayInMillis(result))
                    result = doWork()
                }
                result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback.onError(e)
                return@launch
            }
            callback.onSuccess(data)
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
