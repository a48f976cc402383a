/*
 * Coroutine exception handler for rider asset downloads. An uncaught failure in a coroutine
 * carrying it is logged through AtomicInit as a fixed message followed by the exception itself.
 */
package com.zomato.crystal.v3.viewmodel

import com.zomato.ui.atomiclib.init.AtomicInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DownloadExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicInit.logMessage("Crystal3DRider Coroutine exception while downloading assets")
        AtomicInit.logException(exception)
    }
}
