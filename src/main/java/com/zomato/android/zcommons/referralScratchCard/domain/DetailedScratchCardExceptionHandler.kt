package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.commons.logging.ExceptionLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what the scratch card page's fetch threw, instead of letting it crash the app. */
class DetailedScratchCardExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ExceptionLogger.logException(exception)
    }
}
