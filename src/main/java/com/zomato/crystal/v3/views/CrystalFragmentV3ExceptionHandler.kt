/*
 * Coroutine exception handler, keyed by whatever key the caller passes, that reports every
 * uncaught coroutine failure through AtomicInit.
 */
package com.zomato.crystal.v3.views

import com.zomato.crystal.util.MediaPlayerANRException
import com.zomato.ui.atomiclib.init.AtomicInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrystalFragmentV3ExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context is ignored; the throwable is wrapped in MediaPlayerANRException before logging,
     * and this method does not rethrow it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        AtomicInit.logException(MediaPlayerANRException(exception))
}
